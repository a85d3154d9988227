/*
 * Runnable posted on the RemotePlayer's handler, doing one of three jobs chosen by the mode given
 * at construction. Every branch first checks the player's requestedState, so a task that fires
 * after a release has been requested (2003) does nothing. The status-poll mode sends a getStatus
 * request whose reply goes to the player's releaseRunnable callback, which may post this poll
 * again.
 */
package app.player6;

import android.content.Intent;

import androidx.mediarouter.media.RemotePlaybackClient;

import logging.Log2;

public final class PlayerTask implements Runnable {
    public final int mode;
    public final RemotePlayer player;

    public PlayerTask(RemotePlayer player, int mode) {
        this.mode = mode;
        this.player = player;
    }

    @Override
    public void run() {
        // mode 0 starts the stream, 1 is the connect watchdog, any other value polls the item status
        switch (this.mode) {
            case 0:
                // Starting the stream is skipped once a release has been requested.
                if (this.player.requestedState != 2003) {
                    this.player.startStream();
                    return;
                }
                return;
            case 1:
                RemotePlayer connectingPlayer = this.player;
                // The watchdog reports failure only if the player still requests 2002 and has not
                // reached state 203. Otherwise it returns quietly.
                if (connectingPlayer.requestedState == 2002 && connectingPlayer.state != 203) {
                    Log2.warn(RemotePlayer.TAG, "Play watchdog. Couldn't connect in 5s.");
                    RemotePlayer.onRemotePlayFailed(connectingPlayer);
                    return;
                }
                return;
            default:
                RemotePlayer statusPlayer = this.player;
                String itemId = statusPlayer.itemId;
                if (itemId != null && statusPlayer.requestedState != 2003) {
                    RemotePlaybackClient client = statusPlayer.remoteClient;
                    // Without a current session this throws IllegalStateException out of run, on
                    // the handler's thread.
                    if (client.getSessionId() == null) {
                        throw new IllegalStateException("There is no current session.");
                    }
                    client.getStatus(itemId, null, statusPlayer.releaseRunnable);
                }
        }
    }
}
