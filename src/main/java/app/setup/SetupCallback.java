/*
 * Callback pair that receives either a SetupResult or a byte of flags, with the same methods as
 * SetupListener.
 */
package app.setup;

public interface SetupCallback {
    void onResult(final SetupResult result);

    void onError(final byte flags);
}
