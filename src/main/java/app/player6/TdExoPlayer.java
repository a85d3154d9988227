/*
 * Runs playback on a background thread: each command becomes a Message with an int code, sent to
 * that thread's handler or kept in a pending list while the handler is still null. Play, pause,
 * release and stop set the reported state at once, without waiting for the thread. Position and
 * raw player state are read straight from the handler and its ExoPlayer, with 0 or -1 returned
 * when either is missing.
 */
package app.player6;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.google.android.exoplayer2.SimpleExoPlayer;

import logging.Log2;
import app.util.FlvBytes;
import metadata.MetadataSink;
import debug.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Forwards playback commands as messages to a handler owned by a background player thread.
 * Commands issued before the handler exists are queued.
 */
public final class TdExoPlayer extends BasePlayer implements MetadataSink {
    public static final String TAG = Log2.tag("TdExoPlayer:Thread");
    /**
     * Messages are added here only while handler is null; unlike the handler path, repeated codes
     * are not collapsed.
     */
    public final ArrayList<Message> pendingMessages = new ArrayList<>();
    /**
     * Volatile, so a handler assigned on another thread is seen by callers without locking.
     */
    public volatile PlayerHandler handler;
    public final android.support.v4.media.session.i0_2 callback = new android.support.v4.media.session.i0_2(this, 12);

    public TdExoPlayer(Context context, Bundle bundle) {
        super(context, bundle);

        // Starts the background thread and returns without waiting for it to run.
        new BackgroundPlayerThread(this, TAG, context, bundle, 1).start();
    }

    public final void sendPlayerMsg(int what, Object obj) {
        // State 204 is what release sets, so once released every later command is dropped.
        if (state == 204) {
            return;
        }
        if (handler != null) {
            try {
                // Dropping queued messages with the same code keeps only the newest, e.g. two
                // quick setVolume calls leave just the second value to be handled.
                handler.removeMessages(what);
                Message obtainMessage = handler.obtainMessage(what, 0, 0, obj);
                handler.sendMessage(obtainMessage);
            } catch (Exception e) {
                // The code is mapped to a name only for the warning; 356 from setMetadata falls to
                // the default and logs as UNKNOWN.
                String action;
                switch (what) {
                    case 350:
                        action = "ACTION_PAUSE";
                        break;
                    case 351:
                        action = "ACTION_PLAY";
                        break;
                    case 352:
                        action = "ACTION_RELEASE";
                        break;
                    case 353:
                        action = "ACTION_SEEK_TO";
                        break;
                    case 354:
                        action = "ACTION_SET_VOLUME";
                        break;
                    case 355:
                        action = "ACTION_POLL_IS_PLAYING";
                        break;
                    default:
                        DebugLog.logUnknownValue(what, PlayerHandler.TAG, "debugActionToStr");
                        action = "UNKNOWN";
                        break;
                }
                Log2.log(TAG, Log.WARN, e, new Object[]{"sendPlayerMsg ".concat(action)});
            }
        } else {
            // Built by hand because obtainMessage needs a handler; fields match what the handler
            // path would send.
            Message message = new Message();
            message.what = what;
            message.arg1 = 0;
            message.arg2 = 0;
            message.obj = obj;
            pendingMessages.add(message);
        }
    }

    @Override
    public final void pause() {
        sendPlayerMsg(350, null);
        // State 206 is set right after sending, not when the thread has actually paused.
        setState(206);
    }

    @Override
    public final void play() {
        // State 201 is set before the network check, so a failed check moves straight from 201 to
        // the error state.
        setState(201);
        String string = settings.getString("stream_url");
        // Only URLs starting with http, which includes https, need the network; with none the
        // state becomes error 217 and no play message is sent.
        if (string != null && string.startsWith("http") && !FlvBytes.isNetworkAvailable(context)) {
            setErrorState(217);
        } else {
            sendPlayerMsg(351, null);
        }
    }

    @Override
    public final void release() {
        // The release message must go out before state 204 is set, since sendPlayerMsg drops
        // everything after that.
        sendPlayerMsg(352, null);
        setState(204);
    }

    @Override
    public final void stop() {
        // Stop sends no message; it only changes the reported state to 205.
        setState(205);
    }

    @Override
    public final String getName() {
        return TAG;
    }

    @Override
    public final boolean isLive() {
        return false;
    }

    @Override
    public final int getPosition() {
        PlayerHandler handler = this.handler;
        int position = 0;
        if (handler != null) {
            SimpleExoPlayer exoPlayer = this.handler.exoPlayer;
            if (exoPlayer != null) {
                try {
                    // Position is in milliseconds as a long, narrowed to int; a throwing call
                    // leaves it at 0.
                    position = (int) exoPlayer.getCurrentPosition();
                } catch (Exception e) {
                    Log2.log(PlayerHandler.TAG, Log.WARN, e, new Object[]{"getPosition()"});
                }
            }
        }
        return position;
    }

    @Override
    public final int getPlayerState() {
        return handler == null ? -1 : handler.playerState;
    }

    @Override
    public final void setMetadata(HashMap hashMap) {
        sendPlayerMsg(356, hashMap);
    }

    @Override
    public final void setVolume(float volume) {
        sendPlayerMsg(354, Float.valueOf(volume));
    }
}
