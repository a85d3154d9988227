/*
 * Single-method contract for asking whether something can be used right now.
 */
package app.controls;

public interface Availability {
    boolean isAvailable();
}
