/*
 * Base Scalar that stores one double at construction and returns it unchanged from getValue.
 */
package app.model;

public abstract class AbstractScalar implements Scalar {
    public final double value;

    public AbstractScalar(final double value) {
        this.value = value;
    }

    @Override
    public final double getValue() {
        return value;
    }
}
