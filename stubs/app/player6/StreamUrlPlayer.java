package app.player6;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import logging.Log2;

/**
 * The player of a stream given by its URL (setting "stream_url"). Fetching and decoding the
 * stream is the radio SDK's work, which is not in this build: this player keeps the state the
 * callers follow (connecting, playing, paused, stopped, released), the playing time and the
 * volume, and reports each state change to its listeners.
 */
public class StreamUrlPlayer extends BasePlayer {
    public float volume = 1.0f;
    /** Time played before the current run, and when the current run started (0 while not playing). */
    private long playedMs;
    private long startedAt;

    public StreamUrlPlayer(Context context, Bundle settings) {
        super(context, settings);
    }

    @Override
    public void play() {
        setState(201);
        startedAt = SystemClock.elapsedRealtime();
        setState(203);
    }

    @Override
    public void pause() {
        holdPosition();
        setState(206);
    }

    @Override
    public void stop() {
        holdPosition();
        playedMs = 0;
        setState(205);
    }

    @Override
    public void release() {
        holdPosition();
        setState(204);
    }

    private void holdPosition() {
        if (startedAt != 0) {
            playedMs += SystemClock.elapsedRealtime() - startedAt;
            startedAt = 0;
        }
    }

    @Override
    public int getPosition() {
        return (int) (playedMs + (startedAt == 0 ? 0 : SystemClock.elapsedRealtime() - startedAt));
    }

    @Override
    public String getName() {
        return Log2.tag("StreamUrlPlayer");
    }

    @Override
    public void setVolume(float volume) {
        this.volume = volume;
    }

    @Override
    public boolean isLive() {
        return true;
    }
}
