/*
 * Concrete unchecked exception that passes its message and cause straight to WrappedException.
 */
package app.errors3;

public final class NestedFailure extends WrappedException {
    public NestedFailure(final String message, final Throwable cause) {
        super(message,cause);
    }
}
