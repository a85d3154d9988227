package app.player6;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import java.util.HashMap;

import logging.Log2;

/**
 * The engine of a TdExoPlayer, on its player thread: an ExoPlayer driven by the player's commands
 * (350 pause, 351 play, 352 release, 354 volume, 356 metadata). It reports back through handler, on
 * the main thread: MSG_STATE with a state (arg1) and an error code (arg2), MSG_FORMAT with a new
 * audio format, MSG_READY once it takes commands.
 */
public final class PlayerHandler extends Handler {
    public static final String TAG = Log2.tag("PlayerHandler");
    public static final int MSG_STATE = 63;
    public static final int MSG_READY = 64;
    public static final int MSG_FORMAT = 65;
    /** The stream failed to play. */
    public static final int ERROR_PLAYBACK = 210;

    public final Context context;
    public final Bundle settings;
    /** Reports to the player, on the main thread. */
    public final Handler handler;
    public SimpleExoPlayer exoPlayer;
    public PrebufferTimer prebufferTimer;
    /** The last state reported. */
    public int playerState = 205;
    /** -1 until the stream first plays: only then does a prebuffer timeout retry with more buffer. */
    public int retryCount = -1;
    /** The audio buffered before playing starts, and the time allowed to buffer it. */
    public int prebufferMs = DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS;
    public long timeoutMs = 10000L;
    public float volume = 1.0f;
    /** Request headers sent with the stream. */
    public HashMap metadata;

    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            switch (playbackState) {
                case Player.STATE_BUFFERING:
                    report(201, 0);
                    break;
                case Player.STATE_READY:
                    cancelPrebufferTimer();
                    retryCount = 0;
                    report(exoPlayer.getPlayWhenReady() ? 203 : 206, 0);
                    break;
                case Player.STATE_ENDED:
                    report(200, 0);
                    break;
                default:
                    break;
            }
        }

        /** A pause or a resume of a stream that is ready moves to paused or playing. */
        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            if (exoPlayer != null && exoPlayer.getPlaybackState() == Player.STATE_READY) {
                report(playWhenReady ? 203 : 206, 0);
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            Log2.error(TAG, error, "onPlayerError");
            cancelPrebufferTimer();
            report(202, ERROR_PLAYBACK);
        }
    };

    public PlayerHandler(Context context, Handler.Callback callback, Bundle settings) {
        super(Looper.myLooper());
        this.context = context;
        this.settings = settings;
        this.handler = new Handler(Looper.getMainLooper(), callback);
        // Handled once the thread loops, when the player holds this handler.
        sendEmptyMessage(MSG_READY);
    }

    /** Builds the ExoPlayer for the stream, buffering prebufferMs before playing, and starts it. */
    public void createPlayer() {
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                .setBufferDurationsMs(Math.max(DefaultLoadControl.DEFAULT_MIN_BUFFER_MS, prebufferMs),
                        Math.max(DefaultLoadControl.DEFAULT_MAX_BUFFER_MS, prebufferMs), prebufferMs, prebufferMs)
                .build();
        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory();
        if (metadata != null) {
            httpFactory.setDefaultRequestProperties(metadata);
        }
        exoPlayer = new SimpleExoPlayer.Builder(context)
                .setLooper(getLooper())
                .setLoadControl(loadControl)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(new DefaultDataSourceFactory(context, httpFactory)))
                .build();
        exoPlayer.addListener(playerListener);
        exoPlayer.addAnalyticsListener(new AudioFormatListener(this));
        exoPlayer.setVolume(volume);
        exoPlayer.setMediaItem(MediaItem.fromUri(Uri.parse(settings.getString("stream_url"))));
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.prepare();
        cancelPrebufferTimer();
        prebufferTimer = new PrebufferTimer(this, timeoutMs);
        prebufferTimer.start();
    }

    private void cancelPrebufferTimer() {
        if (prebufferTimer != null) {
            prebufferTimer.cancel();
            prebufferTimer = null;
        }
    }

    private void report(int state, int errorCode) {
        playerState = state;
        handler.sendMessage(handler.obtainMessage(MSG_STATE, state, errorCode));
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_READY:
                handler.sendEmptyMessage(MSG_READY);
                break;
            case 350:
                cancelPrebufferTimer();
                if (exoPlayer != null) {
                    exoPlayer.pause();
                }
                break;
            case 351:
                if (exoPlayer == null) {
                    createPlayer();
                } else {
                    if (exoPlayer.getPlaybackState() == Player.STATE_IDLE) {
                        exoPlayer.prepare();
                    }
                    exoPlayer.play();
                }
                break;
            case 352:
                cancelPrebufferTimer();
                if (exoPlayer != null) {
                    exoPlayer.release();
                    exoPlayer = null;
                }
                // Ends the player thread.
                getLooper().quit();
                break;
            case 354:
                volume = (Float) msg.obj;
                if (exoPlayer != null) {
                    exoPlayer.setVolume(volume);
                }
                break;
            case 356:
                metadata = (HashMap) msg.obj;
                break;
            default:
                break;
        }
    }
}
