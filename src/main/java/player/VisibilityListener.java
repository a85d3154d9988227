package player;

/**
 * Receives the new control bar visibility.
 */
public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);
}
