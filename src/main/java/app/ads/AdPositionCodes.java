/*
 * Holds the codes 1 through 5 as a shared static array.
 */
package app.ads;

public abstract class AdPositionCodes {
    public static final int[] VALUES = {1, 2, 3, 4, 5};

    protected AdPositionCodes() {
    }
}
