package app.player6;

import androidx.mediarouter.media.q1_2;

public final class SessionCallback extends q1_2 {
    public final RemotePlayer player;

    public SessionCallback(RemotePlayer player) {
        this.player = player;
    }

    /**
     * d0 posts the status poll, while K resumes remote playback.
     */
    @Override
    public void d0() {
        this.player.handler.post(this.player.pauseRunnable);
    }

    @Override
    public void K() {
        this.player.resumeRemote();
    }
}
