/*
 * Reacts to system settings changes by re-reading the music stream volume and asking the player to
 * pause or play, remembering whether it caused the pause.
 */
package app.player6;

import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

/**
 * Pauses the player when the media volume drops to zero and resumes it once the volume is raised again.
 */
public final class VolumeObserver extends ContentObserver {

    /**
     * Set only when a pause is caused by zero volume while the inner status is not 205; cleared
     * once playback is requested again.
     */
    public boolean pausedByVolume = false;
    public final TritonPlayer player;

    public VolumeObserver(TritonPlayer tritonPlayer, Handler handler) {
        super(handler);
        player = tritonPlayer;
    }

    @Override
    public final boolean deliverSelfNotifications() {
        return super.deliverSelfNotifications();
    }

    @Override
    public final void onChange(boolean z) {
        super.onChange(z);
        TritonPlayer tritonPlayer = player;
        // onChange fires for any system settings change, so the volume is read fresh each time
        // rather than taken from the notification.
        int streamVolume = tritonPlayer.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (streamVolume == 0) {
            // At 205 the pause is still requested, but the flag stays unchanged, so such a pause
            // is not later undone by this observer.
            if (tritonPlayer.innerPlayer.getStatus() != 205) {
                pausedByVolume = true;
            }
            tritonPlayer.requestPause();
        } else if (tritonPlayer.innerPlayer.getStatus() == 205 && streamVolume > 0) {
            if (pausedByVolume) {
                tritonPlayer.requestPlay();
                pausedByVolume = false;
            }
        }
    }
}
