/*
 * Turns an Android ColorSpace into a DoubleMapper. Mode 0 applies the forward ColorTransfers
 * conversion, and every other mode value applies the inverse conversion.
 */
package app.graphics;

import android.graphics.ColorSpace;

import colorspace.DoubleMapper;

public final class ColorSpaceFunction implements DoubleMapper {
    public final int mode;
    public final ColorSpace colorSpace;

    public ColorSpaceFunction(final ColorSpace colorSpace, final int mode) {
        this.mode = mode;
        this.colorSpace = colorSpace;
    }

    @Override
    public final double apply(final double inputColor) {
        switch (mode) {
            case 0:
                return ColorTransfers.applyColorSpaceForward(colorSpace, inputColor);

            default:
                return ColorTransfers.applyColorSpaceInverse(colorSpace, inputColor);
        }
    }
}
