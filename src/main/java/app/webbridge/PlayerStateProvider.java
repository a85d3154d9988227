/*
 * Exposes the current PlayerState; PlaybackStateTracker returns its cached state field.
 */
package app.webbridge;

import com.jwplayer.pub.api.PlayerState;

public interface PlayerStateProvider {
    PlayerState getPlayerState();
}
