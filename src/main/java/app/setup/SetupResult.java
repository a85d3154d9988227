/*
 * Immutable pair of code and message. FileCopyTask uses -1 with an empty message, or 3, 4 or 5
 * with an error string.
 */
package app.setup;

public final class SetupResult {
    public final int code;
    public final String message;

    public SetupResult(final int code, final String message) {
        this.code = code;
        this.message = message;
    }
}
