/*
 * Adapts a Kotlin one-argument function to DoubleUnaryOperator. Each value goes through
 * ColorTransfers in the forward direction when mode is 0 and in the inverse direction otherwise.
 */
package app.graphics;

import kotlin.jvm.functions.Function1;

import java.util.function.DoubleUnaryOperator;

public final class ChannelFunction implements DoubleUnaryOperator {
    public final int mode;
    public final Function1 function;

    public ChannelFunction(final int mode, final Function1 function) {
        this.mode = mode;
        this.function = function;
    }

    @Override
    public final double applyAsDouble(final double inputColor) {
        // Any mode other than 0, including negative values, selects the inverse path.
        switch (mode) {
            case 0:
                return ColorTransfers.applyForward(function, inputColor);

            default:
                return ColorTransfers.applyInverse(function, inputColor);
        }
    }
}
