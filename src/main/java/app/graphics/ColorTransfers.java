package app.graphics;

import android.graphics.ColorSpace;

import kotlin.jvm.functions.Function1;

/**
 * Applies colour space transfer functions for ChannelFunction and ColorSpaceFunction. Forward is
 * the opto-electronic transfer (linear to encoded), inverse the electro-optical one (encoded to
 * linear).
 */
public abstract class ColorTransfers {
    /**
     * The function given is already the forward transfer of its colour space.
     */
    public static double applyForward(Function1 function, double x) {
        return ((Number) function.invoke(x)).doubleValue();
    }

    /**
     * The function given is already the inverse transfer of its colour space.
     */
    public static double applyInverse(Function1 function, double x) {
        return ((Number) function.invoke(x)).doubleValue();
    }

    /**
     * Uses the platform colour space's OETF. A non-RGB colour space has no transfer function, so
     * the value passes through unchanged.
     */
    public static double applyColorSpaceForward(ColorSpace colorSpace, double x) {
        if (colorSpace instanceof ColorSpace.Rgb) {
            return ((ColorSpace.Rgb) colorSpace).getOetf().applyAsDouble(x);
        }
        return x;
    }

    /**
     * Uses the platform colour space's EOTF; a non-RGB colour space passes the value through.
     */
    public static double applyColorSpaceInverse(ColorSpace colorSpace, double x) {
        if (colorSpace instanceof ColorSpace.Rgb) {
            return ((ColorSpace.Rgb) colorSpace).getEotf().applyAsDouble(x);
        }
        return x;
    }
}
