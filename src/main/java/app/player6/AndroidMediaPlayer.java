/*
 * Drives a platform MediaPlayer on a background thread by turning pause, play, release and volume
 * calls into numbered messages for a handler that thread owns. The constructor starts the thread,
 * and until the handler field is set, messages wait in pendingMessages. Duration and position are
 * read straight from the handler and its MediaPlayer, falling back to -1 or 0 when either is
 * absent. Once release has set state 204, any later message is dropped.
 */
package app.player6;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;

import debug.DebugLog;
import logging.Log2;
import app.util.FlvBytes;

public final class AndroidMediaPlayer extends BasePlayer {
    public static final String TAG = Log2.createTag("AndroidPlayer");
    /**
     * Null until set outside this class; volatile lets a write made on another thread be seen by
     * the null checks here without locking.
     */
    public volatile MediaPlayerHolder handler;
    public final ArrayList pendingMessages = new ArrayList();
    public final android.support.v4.media.session.i0_2 callback = new android.support.v4.media.session.i0_2(this, 11);

    public AndroidMediaPlayer(Context context, Bundle mediaMeta) {
        super(context, mediaMeta);
        BackgroundPlayerThread thread = new BackgroundPlayerThread(this, TAG, context, mediaMeta, 0);
        thread.start();
    }

    public final void sendPlayerMessage(int action, Object data) {
        // After release has set state 204, any later message is discarded, including ones that
        // would otherwise be queued.
        if (state == 204) {
            return;
        }
        if (handler != null) {
            try {
                // Clearing pending messages of the same action keeps only the newest, so two quick
                // setVolume calls leave just the second value to be handled.
                handler.removeMessages(action);
                handler.sendMessage(handler.obtainMessage(action, 0, 0, data));
            } catch (Exception e) {
                // A send failure is only logged at WARN with a readable action name, and is not
                // rethrown to the caller.
                String actionName;
                switch (action) {
                    case 350:
                        actionName = "ACTION_PAUSE";
                        break;
                    case 351:
                        actionName = "ACTION_PLAY";
                        break;
                    case 352:
                        actionName = "ACTION_RELEASE";
                        break;
                    case 353:
                        actionName = "ACTION_SEEK_TO";
                        break;
                    case 354:
                        actionName = "ACTION_SET_VOLUME";
                        break;
                    case 355:
                        actionName = "ACTION_POLL_IS_PLAYING";
                        break;
                    default:
                        DebugLog.reportUnknownValue(action, MediaPlayerHolder.TAG, "debugActionToStr");
                        actionName = "UNKNOWN";
                        break;
                }
                Log2.log(TAG, Log.WARN, e, "sendPlayerMsg ".concat(actionName));
            }
        } else {
            // queued until the player thread has created the handler
            Message message = new Message();
            message.what = action;
            message.arg1 = 0;
            message.arg2 = 0;
            message.obj = data;
            // Unlike the handler path, this queue keeps duplicates of the same action.
            pendingMessages.add(message);
        }
    }

    @Override
    public final int getDuration() {
        if (handler == null) {
            return -1;
        }
        return handler.duration;
    }

    @Override
    public final int getPosition() {
        if (handler != null) {
            MediaPlayer mediaPlayer = handler.mediaPlayer;
            if (mediaPlayer != null) {
                try {
                    // An exception from the player is logged, and the method falls through to
                    // return 0.
                    return mediaPlayer.getCurrentPosition();
                } catch (Exception e) {
                    Log2.log(MediaPlayerHolder.TAG, Log.WARN, e, "getPosition()");
                }
            }
        }
        return 0;
    }

    @Override
    public final void pause() {
        sendPlayerMessage(350, null);
        // State 206 is set right away, without waiting for the player thread to act on the pause.
        setState(206);
    }

    @Override
    public final void play() {
        // State 201 is set before the connectivity check, so an offline play still passes through
        // 201 before error 217 is reported.
        setState(201);
        if (!FlvBytes.isConnected(context)) {
            reportError(217);
            return;
        }
        sendPlayerMessage(351, null);
    }

    @Override
    public final void release() {
        // The message must go out before state 204 is set, because sendPlayerMessage drops
        // everything once the state is 204.
        sendPlayerMessage(352, null);
        setState(204);
    }

    @Override
    public final void stop() {
        // Stop changes only the state and sends no message to the player thread.
        setState(205);
    }

    public final boolean isLocal() {
        return false;
    }

    @Override
    public final String getName() {
        return TAG;
    }

    @Override
    public final void setVolume(float volume) {
        sendPlayerMessage(354, Float.valueOf(volume));
    }
}
