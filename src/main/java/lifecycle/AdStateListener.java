package lifecycle;

/**
 * A part of the ad tracking that holds resources until its owner's lifecycle ends; the listener
 * registry releases it then.
 */
public interface AdStateListener {
    void release();
}
