package player;

import android.view.ViewGroup;

import com.jwplayer.pub.view.JWPlayerView;

/**
 * Base of the dialog fullscreen controllers: the player they move into the dialog and back, and
 * the ancestor they hide while the player is fullscreen (null until the first entry).
 */
public abstract class EventBus {
    public final JWPlayerView player;
    public ViewGroup hiddenParent;

    public EventBus(JWPlayerView player) {
        this.player = player;
    }
}
