/*
 * Abstract unchecked base exception on Spring's NestedRuntimeException, which keeps a message
 * together with the wrapped cause.
 */
package app.errors3;

import org.springframework.core.NestedRuntimeException;

public abstract class WrappedException extends NestedRuntimeException {
    public WrappedException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
