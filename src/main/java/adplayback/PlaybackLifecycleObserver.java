package adplayback;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import listeners.PlaylistItemListener;

/**
 * Stops a playlist item listener (owner) listening to its source when the owner's lifecycle is
 * destroyed.
 */
public final class PlaybackLifecycleObserver implements LifecycleObserver {
    public PlaylistItemListener owner;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void handleLifecycleDestroy() {
        this.owner.source.removeListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_ITEM, this.owner);
    }
}
