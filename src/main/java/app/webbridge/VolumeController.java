/*
 * Points the Activity's hardware volume keys at the music stream while content plays. The
 * constructor subscribes to BEFORE_PLAY on the timeline source and to COMPLETE and PAUSE on the
 * playback source; before playback the stream is set to STREAM_MUSIC, and a pause or completion
 * hands the keys back.
 */
package app.webbridge;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

import com.jwplayer.pub.api.events.PauseEvent;

import eventsources.AdBreakSource;
import bus.AdBreakTracker;

import listeners.AdEventListeners;
import listeners.PlayerEventListeners;

public final class VolumeController implements AdEventListeners.BeforePlayListener,
        PlayerEventListeners.CompleteListener, PlayerEventListeners.PauseListener {
    public final Context context;

    public VolumeController(Context context, AdBreakTracker playbackEvents, AdBreakSource timelineStateEvents) {
        this.context = context;
        timelineStateEvents.addListener(com.longtailvideo.jwplayer.core.a.b.a_2.BEFORE_PLAY, this);
        // Only PAUSE and COMPLETE release the stream; any other way playback ends leaves the keys
        // on STREAM_MUSIC.
        playbackEvents.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.COMPLETE, this);
        playbackEvents.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.PAUSE, this);
    }

    // Integer.MIN_VALUE hands the volume keys back to the default stream.
    public final void releaseVolumeControl() {
        Context context = this.context;
        // With a context that is not an Activity, such as an application context, both methods do
        // nothing.
        if (context instanceof Activity) {
            ((Activity) context).setVolumeControlStream(Integer.MIN_VALUE);
        }
    }

    @Override
    public final void onBeforePlay() {
        Context context = this.context;
        if (context instanceof Activity) {
            ((Activity) context).setVolumeControlStream(AudioManager.STREAM_MUSIC);
        }
    }

    @Override
    public final void onComplete() {
        releaseVolumeControl();
    }

    @Override
    public final void onPause(PauseEvent pauseEvent) {
        releaseVolumeControl();
    }
}
