package app.playback;

/**
 * An action the centre controls' first button runs, held in the presenter's holder
 * (PlayerViewModel.notificationManager).
 */
public interface PlaybackAction {
    void perform();
}
