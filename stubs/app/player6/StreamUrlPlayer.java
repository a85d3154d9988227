// Stand-in for the radio SDK's stream URL player (the Triton SDK is not served here): it plays the
// stream that its setting "stream_url" names on the SDK's ExoPlayer engine (TdExoPlayer) and takes
// the engine's states as its own: connecting while the stream is opened and buffered, playing only
// once the stream answers and plays, the error state (with the engine's code) when it fails.
package app.player6;

import android.content.Context;
import android.os.Bundle;

import logging.Log2;

public class StreamUrlPlayer extends BasePlayer {
    /** The engine of the current run; a new one opens the stream again after a stop. */
    private TdExoPlayer engine;
    private float volume = 1.0f;

    public StreamUrlPlayer(Context context, Bundle settings) {
        super(context, settings);
    }

    /** The address of the stream to play, or null when there is none. */
    protected String streamUrl() {
        return settings.getString("stream_url");
    }

    @Override
    public void play() {
        if (engine == null) {
            String url = streamUrl();
            if (url == null) {
                setErrorState(PlayerHandler.ERROR_PLAYBACK);
                return;
            }
            Bundle engineSettings = new Bundle(settings);
            engineSettings.putString("stream_url", url);
            TdExoPlayer started = new TdExoPlayer(context, engineSettings);
            started.stateListener = (player, state) -> {
                if (player != engine) {
                    return;
                }
                if (state == 202) {
                    setErrorState(player.getErrorCode());
                } else {
                    setState(state);
                }
            };
            started.setVolume(volume);
            engine = started;
        }
        engine.play();
    }

    @Override
    public void pause() {
        if (engine != null) {
            engine.pause();
        } else {
            setState(206);
        }
    }

    @Override
    public void stop() {
        releaseEngine();
        setState(205);
    }

    @Override
    public void release() {
        releaseEngine();
        setState(204);
    }

    private void releaseEngine() {
        TdExoPlayer released = engine;
        engine = null;
        if (released != null) {
            released.release();
        }
    }

    @Override
    public int getPosition() {
        return engine == null ? 0 : engine.getPosition();
    }

    @Override
    public String getName() {
        return Log2.tag("StreamUrlPlayer");
    }

    @Override
    public void setVolume(float volume) {
        this.volume = volume;
        if (engine != null) {
            engine.setVolume(volume);
        }
    }

    @Override
    public boolean isLive() {
        return true;
    }
}
