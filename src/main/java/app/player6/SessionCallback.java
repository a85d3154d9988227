/*
 * Session-action callback bound to one RemotePlayer. Both outcomes act on that player through its
 * handler or its own methods. A result puts the item-status poll task back on the handler queue.
 */
package app.player6;

import android.os.Bundle;

import androidx.mediarouter.media.MediaSessionStatus;
import androidx.mediarouter.media.RemotePlaybackClient;

public final class SessionCallback extends RemotePlaybackClient.SessionActionCallback {
    public final RemotePlayer player;

    public SessionCallback(RemotePlayer player) {
        this.player = player;
    }

    /**
     * onResult posts the status poll, while onError resumes remote playback.
     */
    @Override
    public void onResult(Bundle data, String sessionId, MediaSessionStatus sessionStatus) {
        this.player.handler.post(this.player.pauseRunnable);
    }

    @Override
    public void onError(String error, int code, Bundle data) {
        this.player.resumeRemote();
    }
}
