/*
 * FileCopyTask calls onResult for codes other than -1, and calls onError with its status byte for
 * code -1.
 */
package app.setup;

public interface SetupListener {
    void onResult(final SetupResult result);

    void onError(final byte flags);
}
