/*
 * Placeholder Scalar whose value is -1.0 every time. Its lists field is not assigned in this
 * class, so it stays null.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public final class UnknownScalar implements Scalar {
    public List<?> lists;

    @Override
    public final double getValue() {
        return -1.0;
    }

    public UnknownScalar(final ArrayList<?> list, final int in) {
        // The arguments are not stored.
    }
}
