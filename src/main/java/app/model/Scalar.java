/*
 * Contract for any object that can report a single double value.
 */
package app.model;

public interface Scalar {
    public abstract double getValue();
}
