/*
 * Checked exception raised when FLV input has a bad signature.
 */
package app.flv;

public final class FlvFormatException extends Exception {
    public FlvFormatException(String message) {
        super(message);
    }
}
