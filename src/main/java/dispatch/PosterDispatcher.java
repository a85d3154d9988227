package dispatch;

import com.longtailvideo.jwplayer.core.providers.ProviderErrorHandler;

import app.setup.SetupCallback;
import app.setup.SetupResult;
import content.Initializable;
import events.PlaylistItemEvent;
import events.SetupErrorEvent;
import listeners.PlayerEventListeners;
import playback.DefaultPlayerEventHandler;

/**
 * The player's analytics side: it keeps whether the web player core is in place (the result of
 * the shared core copy), the playlist item being played, the last setup error and the last playback
 * error of its native provider (cleared when a new load begins), and its tracker keeps the pings
 * the player sends. The player bridge starts it once; changes it is told of off
 * the main thread are applied there through the poster.
 */
public final class PosterDispatcher implements Initializable, SetupCallback, PlayerEventListeners.PlaylistItemListener,
        PlayerEventListeners.SetupErrorListener, ProviderErrorHandler {
    public final MainPoster poster;
    public final PingTracker tracker = new PingTracker();
    /** What the native player's loads bring (formats, tracks, load errors); the player controller reports to it. */
    public final DefaultPlayerEventHandler settings = new DefaultPlayerEventHandler();
    public boolean initialized;
    public SetupResult coreResult;
    public PlaylistItemEvent currentItem;
    public SetupErrorEvent setupError;
    public Exception playbackError;
    public boolean playing;

    public PosterDispatcher(MainPoster poster) {
        this.poster = poster;
    }

    @Override
    public final void init() {
        this.initialized = true;
        this.setupError = null;
    }

    @Override
    public final void onResult(SetupResult result) {
        this.poster.execute(() -> this.coreResult = result);
    }

    @Override
    public final void onError(byte flags) {
        this.poster.execute(() -> this.coreResult = null);
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent event) {
        this.currentItem = event;
        this.setupError = null;
    }

    @Override
    public final void onSetupError(SetupErrorEvent event) {
        this.setupError = event;
    }

    @Override
    public final void onError(Exception error) {
        this.playbackError = error;
        this.playing = false;
    }

    @Override
    public final void onPlaying() {
        this.playing = true;
    }

    @Override
    public final void reset() {
        this.playbackError = null;
        this.playing = false;
    }
}
