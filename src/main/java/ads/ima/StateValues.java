/*
 * Lookup table for session states 1 to 3, indexed by state minus one.
 */
package ads.ima;

public abstract class StateValues {
    public static final int[] values = {1, 2, 3};

    protected StateValues() {
    }
}
