// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdSize (SDK not served here): an ad slot size in dp, or
// FLUID (as tall as the ad's content, as wide as its container).
package com.google.android.gms.ads;

public final class AdSize {
    private static final int FLUID_DIMENSION = -3;
    public static final AdSize FLUID = new AdSize(FLUID_DIMENSION, FLUID_DIMENSION);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width == FLUID_DIMENSION && height == FLUID_DIMENSION ? "fluid" : width + "x" + height;
    }
}
