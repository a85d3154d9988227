package app.player6;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import logging.Log2;

/**
 * The engine of an AndroidMediaPlayer, on its player thread: a MediaPlayer driven by the player's
 * commands (350 pause, 351 play, 352 release, 354 volume). It reports back through handler, on the
 * main thread, the same messages as PlayerHandler.
 */
public final class MediaPlayerHolder extends Handler {
    public static final String TAG = Log2.tag("AndroidPlayer:Thread");

    public final Context context;
    public final Bundle settings;
    /** Reports to the player, on the main thread. */
    public final Handler handler;
    public MediaPlayer mediaPlayer;
    /** The stream's length in ms once prepared; -1 before, or for a live stream. */
    public int duration = -1;
    public float volume = 1.0f;
    private boolean prepared;

    public MediaPlayerHolder(Context context, Handler.Callback callback, Bundle settings) {
        super(Looper.myLooper());
        this.context = context;
        this.settings = settings;
        this.handler = new Handler(Looper.getMainLooper(), callback);
        // Handled once the thread loops, when the player holds this handler.
        sendEmptyMessage(PlayerHandler.MSG_READY);
    }

    private void report(int state, int errorCode) {
        handler.sendMessage(handler.obtainMessage(PlayerHandler.MSG_STATE, state, errorCode));
    }

    /** Builds the MediaPlayer for the stream and prepares it; it starts once prepared. */
    private void createPlayer() throws Exception {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            int length = mp.getDuration();
            duration = length > 0 ? length : -1;
            mp.setVolume(volume, volume);
            mp.start();
            report(203, 0);
        });
        mediaPlayer.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                report(201, 0);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                report(203, 0);
            }
            return false;
        });
        mediaPlayer.setOnCompletionListener(mp -> report(200, 0));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Log2.warn(TAG, "onError what=" + what + " extra=" + extra);
            releasePlayer();
            report(202, PlayerHandler.ERROR_PLAYBACK);
            return true;
        });
        mediaPlayer.setOnTimedTextListener(new TimedTextLogger());
        mediaPlayer.setDataSource(context, Uri.parse(settings.getString("stream_url")));
        mediaPlayer.prepareAsync();
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            prepared = false;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case PlayerHandler.MSG_READY:
                    handler.sendEmptyMessage(PlayerHandler.MSG_READY);
                    break;
                case 350:
                    if (mediaPlayer != null && prepared) {
                        mediaPlayer.pause();
                    } else {
                        releasePlayer();
                    }
                    break;
                case 351:
                    if (mediaPlayer == null) {
                        createPlayer();
                    } else if (prepared) {
                        mediaPlayer.start();
                        report(203, 0);
                    }
                    break;
                case 352:
                    releasePlayer();
                    // Ends the player thread.
                    getLooper().quit();
                    break;
                case 354:
                    volume = (Float) msg.obj;
                    if (mediaPlayer != null) {
                        mediaPlayer.setVolume(volume, volume);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Log2.error(TAG, e, "handleMessage " + msg.what);
            releasePlayer();
            report(202, PlayerHandler.ERROR_PLAYBACK);
        }
    }
}
