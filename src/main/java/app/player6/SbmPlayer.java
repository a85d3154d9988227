/*
 * Plays the stream named by the sbm_url setting on an SbmPlaybackThread that reports back through
 * an SbmPlayerListener. The constructor only checks the URL; play() reads it again from settings
 * and creates a new playback thread. stop() and release() both tear that thread down, then move to
 * state 205 or 204 respectively.
 */
package app.player6;

import android.content.Context;
import android.os.Bundle;

public final class SbmPlayer extends BasePlayer {
    public static final String TAG = logging.Log2.tag("SbmPlayer");

    public final SbmPlayerListener listener;

    public SbmPlaybackThread playerThread;
    public int pendingState;

    public SbmPlayer(Context context, Bundle settings) {
        super(context, settings);
        listener = new SbmPlayerListener(this);
        String sbmUrl = settings.getString("sbm_url");
        // The URL must be non-null, start with http (so https also passes) and contain sbmid=, or
        // the constructor throws IllegalArgumentException.
        if((sbmUrl == null) || !sbmUrl.startsWith("http")) {
            throw new IllegalArgumentException(
                    "Invalid settings.SETTINGS_SBM_URL: \"" + sbmUrl + "\"");
        }
        if(!sbmUrl.contains("sbmid=")) {
            throw new IllegalArgumentException(
                    "settings.SETTINGS_SBM_URL doesn't have a \"sbmid\" parameter: \"" +
                    sbmUrl + "\"");
        }
    }

    /**
     * Interrupts the worker and waits at most 500 ms for it to finish; playerThread is cleared
     * even when the join throws, so later calls do nothing.
     */
    public void releaseThread() {
        SbmPlaybackThread playback = playerThread;
        if(playback != null) {
            Thread worker = playback.thread;
            if(worker != null) {
                try {
                    worker.interrupt();
                    playback.thread.join(500L);
                    playback.thread = null;
                }
                catch(Exception e) {
                    logging.Log2.error(SbmPlaybackThread.TAG, e, "release()");
                }
                // Drops messages still queued for the stopped worker
                playback.removeMessages(5251);
            }
            playerThread = null;
        }
    }

    @Override
    public String getName() {
        return logging.Log2.tag("SbmPlayer");
    }

    @Override
    public int getMaxPosition() {
        // Reports no upper bound on the playback position.
        return Integer.MAX_VALUE;
    }

    @Override
    public int getFixedPosition() {
        return 0;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public void setVolume(float value) {}

    @Override
    public boolean isLive() {
        return false;
    }

    @Override
    public void play() {
        setState(201);
        String sbmUrl = settings.getString("sbm_url");
        playerThread = new SbmPlaybackThread(sbmUrl, listener);
    }

    @Override
    public void pause() {}

    @Override
    public void stop() {
        releaseThread();
        setState(205);
    }

    @Override
    public void release() {
        releaseThread();
        setState(204);
    }
}
