package app.navigation.actions;

/**
 * Holds one attribute id, so any lookup built from this array has index 0 only.
 */
public abstract class ThemeAttrs {
    // Theme attribute resource ids
    public static final int[] attrs = {2130969473};
}
