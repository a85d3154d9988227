/*
 * Scalar whose value is the constant passed to its constructor, with nothing added.
 */
package app.model;

public final class FixedScalar extends AbstractScalar {
    public FixedScalar(final double d) {
        super(d);
    }
}
