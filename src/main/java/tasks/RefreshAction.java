package tasks;

/**
 * What the playlist's more-videos footer runs when it is tapped.
 */
public interface RefreshAction extends Runnable {
}
