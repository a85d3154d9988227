/*
 * Handles the replies to a RemotePlayer's play request and to its item-status polls, choosing the
 * branch by the flag fixed at construction and then by the player's requestedState. A successful
 * play request stores the item id and posts the player's pauseRunnable, a PlayerTask that asks for
 * item status. Each status reply then usually posts that task again after 500 ms, so replies and
 * polls alternate until a branch returns without reposting. While requestedState is 2002, the
 * player's state moves from 201 to 203 once playback is seen, and to 200 near the end. Errors
 * either fail the play, poll again, or end the session.
 */
package app.player6;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;

import androidx.mediarouter.media.MediaItemStatus;
import androidx.mediarouter.media.MediaSessionStatus;
import androidx.mediarouter.media.RemotePlaybackClient;

import debug.DebugLog;
import logging.Log2;

public final class PlaybackCallback extends RemotePlaybackClient.ItemActionCallback {
    public final int flag;
    public final RemotePlayer player;

    public PlaybackCallback(RemotePlayer player, int mode) {
        this.flag = mode;
        this.player = player;
    }

    // flag 0 handles the play request, any other value the item status request
    @Override
    public void onResult(Bundle bundle, String sessionId, MediaSessionStatus sessionStatus, String sid, MediaItemStatus data) {
        switch (this.flag) {
            case 0:
                // Success cancels the pending timeoutRunnable, so that it cannot fire after the
                // request has already succeeded.
                this.player.handler.removeCallbacks(this.player.timeoutRunnable);
                RemotePlayer requestPlayer = this.player;
                switch (requestPlayer.requestedState) {
                    case 2001:
                    case 2002:
                        Log2.info(RemotePlayer.TAG, "Play request success. ItemId: ".concat(sid));
                        // The item id is set before the poll is posted, because the polling
                        // PlayerTask only queries status when itemId is non-null.
                        requestPlayer.setItemId(sid);
                        requestPlayer.handler.post(requestPlayer.pauseRunnable);
                        return;
                    case 2003:
                        Log2.info(RemotePlayer.TAG, "Play request success. Executing pending release request.");
                        // A release requested while the play was in flight is carried out only
                        // now, once the play reply has arrived.
                        requestPlayer.endSession();
                        return;
                    default:
                        DebugLog.logUnexpectedState(requestPlayer.requestedState, RemotePlayer.TAG, "RemotePlayCallback");
                        return;
                }
            default:
                BaseBundle dataExtras = data.asBundle();
                // A missing playbackState reads as PLAYBACK_STATE_ERROR, which matches none of the
                // handled states.
                int playbackState = dataExtras.getInt("playbackState", MediaItemStatus.PLAYBACK_STATE_ERROR);
                // A missing contentPosition gives -1, and the value is also kept in the player's
                // fixedPosition.
                int position = this.player.fixedPosition = (int) dataExtras.getLong("contentPosition", -1L);
                RemotePlayer statusPlayer = this.player;
                int state = statusPlayer.requestedState;
                Handler handler = statusPlayer.handler;
                PlayerTask pollTask = statusPlayer.pauseRunnable;
                switch (state) {
                    case 2001:
                        // Playing and buffering pause the remote and poll again in 500 ms; paused
                        // sets 206 and stops polling; any other value stops polling.
                        int currentState = dataExtras.getInt("playbackState", MediaItemStatus.PLAYBACK_STATE_ERROR);
                        if (currentState != MediaItemStatus.PLAYBACK_STATE_PLAYING) {
                            if (currentState == MediaItemStatus.PLAYBACK_STATE_PAUSED) {
                                statusPlayer.setState(206);
                                return;
                            }
                            if (currentState != MediaItemStatus.PLAYBACK_STATE_BUFFERING) {
                                return;
                            }
                        }
                        // Only playing or buffering reach this point, so pausing is retried on
                        // every reply until the remote reports paused.
                        statusPlayer.pauseRemote();
                        handler.postDelayed(pollTask, 500L);
                        return;
                    case 2002:
                        // Under 2002 any state other than 201 or 203 skips straight to the repoll
                        // below.
                        switch (statusPlayer.state) {
                            case 201:
                                // In state 201 a non-playing reply leaves the state unchanged and
                                // keeps polling.
                                if (dataExtras.getInt("playbackState", MediaItemStatus.PLAYBACK_STATE_ERROR) == MediaItemStatus.PLAYBACK_STATE_PLAYING) {
                                    statusPlayer.retrying = false;
                                    int duration = ContentSource.durationToInt(dataExtras.getLong("contentDuration", -1L));
                                    // fixedState holds the last reported duration, so code 272 is
                                    // sent only when the duration changes. For example, 180000
                                    // following 0 sends it once.
                                    if (statusPlayer.fixedState != duration) {
                                        statusPlayer.fixedState = duration;
                                        statusPlayer.notifyError(272, duration);
                                    }
                                    statusPlayer.setState(203);
                                }
                                break;
                            case 203:
                                int knownDuration = statusPlayer.fixedState;
                                // End detection needs a known duration under 43200000 ms. With
                                // duration 180000, buffering at position 170000 or later
                                // sets state 200.
                                if (knownDuration > 0 && knownDuration < 43200000) {
                                    if (position >= knownDuration - 10000 && dataExtras.getInt("playbackState", MediaItemStatus.PLAYBACK_STATE_ERROR) == MediaItemStatus.PLAYBACK_STATE_BUFFERING) {
                                        statusPlayer.setState(200);
                                        return;
                                    }
                                }
                                break;
                        }
                        // Reached by both inner cases unless the end was detected, so polling
                        // continues while requestedState stays 2002.
                        handler.postDelayed(pollTask, 500L);
                        return;
                    case 2003:
                        statusPlayer.endSession();
                        return;
                }
                // Only a requestedState other than 2001, 2002 or 2003 falls through to here.
                DebugLog.logUnexpectedState(state, RemotePlayer.TAG, "ItemStatusCallback success");
        }
    }

    @Override
    public void onError(String error, int code, Bundle errorData) {
        switch (this.flag) {
            case 0:
                // A failed play request goes to the same failure path that the 5 s watchdog in
                // PlayerTask uses.
                RemotePlayer.onRemotePlayFailed(this.player);
                break;
            default:
                int currentState = this.player.requestedState;
                if (currentState == 2001) {
                    // Under 2001 the error only retries the pause and does not post another poll.
                    this.player.pauseRemote();
                } else if (currentState == 2002) {
                    boolean retrying = this.player.retrying;
                    // Error 408 only when retrying is set and elapsedRealtime has reached
                    // retryDeadline; otherwise polls again in 500 ms.
                    if (retrying && SystemClock.elapsedRealtime() >= this.player.retryDeadline) {
                        Log2.info(RemotePlayer.TAG, "Item status FAILED. Play timeout reached: 10s");
                        this.player.reportError(408);
                    } else {
                        this.player.handler.postDelayed(this.player.pauseRunnable, 500L);
                    }
                } else if (currentState == 2003) {
                    // A pending release ends the session even when the status request failed.
                    this.player.endSession();
                } else {
                    DebugLog.logUnexpectedState(currentState, RemotePlayer.TAG, "ItemStatusCallback failed");
                }
        }
    }
}
