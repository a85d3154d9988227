/*
 * Routes callbacks from BasePlayer instances to a MediaController2, ignoring any that come from a
 * player not held in one of its slots. Format and info events count only from the primary player,
 * bundles from the primary, secondary or background player, and state and error events from the
 * primary or secondary player. State 202, states 204 and 205, and error 272 recompute the playing
 * flag and dispatch event 273 with 1 or 0 only when it flips.
 */
package app.player6;

import android.os.Bundle;

import com.google.android.exoplayer2.Format;

import debug.DebugLog;

public final class PlayerEventForwarder implements ErrorListener, BundleListener, MetadataListener, FormatListener, PlayerStateListener {

    public final MediaController2 player;

    public PlayerEventForwarder(MediaController2 p) {
        player = p;
    }

    @Override
    public final void onFormatChanged(BasePlayer p, Format f) {
        // The identity check means a player swapped out of the slot stops being forwarded.
        if (p == player.primaryPlayer) {
            player.handleFormat(f);
        }
    }

    @Override
    public final void onBundleReceived(BasePlayer p, Bundle b) {
        if (p == player.primaryPlayer || p == player.secondaryPlayer || p == player.backgroundPlayer) {
            player.handleBundle(b);
        }
    }

    @Override
    public final void onInfo(BasePlayer p, Bundle customData) {
        if (p == player.primaryPlayer) {
            player.handleCustomData(customData);
        }
    }

    @Override
    public final void onStateChanged(BasePlayer p, int state) {
        if (p == player.primaryPlayer || p == player.secondaryPlayer) {
            boolean isPlaying;
            switch (state) {
                case 203:
                    // State 203 first resets the background player if there is one, then falls
                    // through to be handled like 200.
                    if (player.backgroundPlayer != null) {
                        player.backgroundPlayer.reset();
                    }
                    /* fallthrough */
                case 200:
                case 201:
                case 206:
                    player.handleState(state);
                    break;
                case 202:
                    // The reporting player's buffered position is what is passed to setDuration.
                    player.setDuration(p.getBufferedPosition());
                    isPlaying = player.isPlayingNow();
                    // notify listeners only when the playing flag flips
                    if (player.playing != isPlaying) {
                        player.playing = isPlaying;
                        player.dispatchEvent(273, isPlaying ? 1 : 0);
                    }
                    MediaController2.updatePlayback(player, false);
                    break;
                case 204:
                case 205:
                    // States 204 and 205 are both passed on as 205, so handleState never receives
                    // 204.
                    player.handleState(205);
                    isPlaying = player.isPlayingNow();
                    if (player.playing != isPlaying) {
                        player.playing = isPlaying;
                        player.dispatchEvent(273, isPlaying ? 1 : 0);
                    }
                    MediaController2.updatePlayback(player, false);
                    break;
                default:
                    // Any state not listed is only reported for debugging, and nothing reaches the
                    // controller.
                    DebugLog.reportUnexpected(player.context, BasePlayer.stateToString(state), "mInputOnStateChangedListener");
            }
        }
    }

    @Override
    public final void onError(BasePlayer p, int errorCode, int what) {
        if (p == player.primaryPlayer || p == player.secondaryPlayer) {
            switch (errorCode) {
                case 272:
                    player.dispatchEvent(errorCode, what);
                    boolean isPlaying = player.isPlayingNow();
                    if (player.playing != isPlaying) {
                        player.playing = isPlaying;
                        player.dispatchEvent(273, isPlaying ? 1 : 0);
                    }
                    break;
                case 275:
                    // Codes 275 and 276 are not dispatched as events; they only refresh playback,
                    // with true for 275 and false for 276.
                    MediaController2.updatePlayback(player, true);
                    break;
                case 276:
                    MediaController2.updatePlayback(player, false);
                    break;
                default:
                    // Any other error code is forwarded with its what value unchanged.
                    player.dispatchEvent(errorCode, what);
                    break;
            }
        }
    }
}
