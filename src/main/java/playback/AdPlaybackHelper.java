package playback;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import androidx.lifecycle.Lifecycle;

import com.jwplayer.pub.view.JWPlayerView;

import ads.AdSession;
import app.controls.UiGroupRegistry;
import app.webbridge.AdPlayerController;
import app.webbridge.PlaybackStateTracker;
import eventsources.AdBreakSource;
import bus.AdBreakTracker;
import eventhandler.PlaybackEventHandler;
import eventsource.PipEventSource;

/**
 * The picture-in-picture side of one player view: playback is to go on while the view's activity
 * shows it in picture-in-picture, so a pause or stop of the host then does not pause the player.
 * It is made with the player's controller, UI registry, state, the playback handler and sources and
 * both copies of the picture-in-picture source.
 */
public final class AdPlaybackHelper implements AdSession {
    public final AdPlayerController controller;
    public final UiGroupRegistry registry;
    public final PlaybackStateTracker stateTracker;
    public final PlaybackEventHandler playbackHandler;
    public final AdBreakTracker playbackSource;
    public final AdBreakSource advertisingSource;
    public final PipEventSource[] pipSources;
    public final JWPlayerView playerView;
    public final Lifecycle lifecycle;

    public AdPlaybackHelper(AdPlayerController controller, UiGroupRegistry registry, PlaybackStateTracker stateTracker,
            PlaybackEventHandler playbackHandler, AdBreakTracker playbackSource, AdBreakSource advertisingSource,
            PipEventSource[] pipSources, JWPlayerView playerView, Lifecycle lifecycle) {
        this.controller = controller;
        this.registry = registry;
        this.stateTracker = stateTracker;
        this.playbackHandler = playbackHandler;
        this.playbackSource = playbackSource;
        this.advertisingSource = advertisingSource;
        this.pipSources = pipSources;
        this.playerView = playerView;
        this.lifecycle = lifecycle;
    }

    /** Whether the activity showing the player view is in picture-in-picture now. */
    @Override
    public final boolean isActive() {
        Activity activity = activityOf(this.playerView.getContext());
        return activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInPictureInPictureMode();
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
