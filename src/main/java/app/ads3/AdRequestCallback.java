package app.ads3;

/**
 * Told when an IMA DAI stream request has been answered, whether with a stream or an error.
 */
public interface AdRequestCallback {
    void onRequestFinished();
}
