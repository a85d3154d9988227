/*
 * Drives playback of one stream on a MediaRouter route through a RemotePlaybackClient, using
 * settings read once in the constructor. play() either resumes an existing session or sends a
 * fresh play request, arming a 5 s timeout task and a 10 s retry deadline. Failed play requests
 * come back through onRemotePlayFailed, which schedules the retry task one second later until the
 * deadline, or ends the session when the requested state is 2003. Decisions depend on
 * requestedState and state from BasePlayer. endSession clears the item ID, the position and the
 * pause, retry and timeout tasks, and release() calls it before releasing the client.
 */
package app.player6;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.text.TextUtils;

import androidx.mediarouter.media.MediaRouter;
import androidx.mediarouter.media.RemotePlaybackClient;

public final class RemotePlayer extends BasePlayer {
    public static final String TAG = logging.Log2.tag("RemotePlayer");

    public final RemotePlaybackClient remoteClient;
    public final Uri contentUri;
    public final String mimeType;
    public final Bundle itemMetadata;
    public final int startPosition;
    /**
     * Bound to the Looper of the thread that builds the player; the retry, timeout and pause tasks
     * are posted here so endSession can cancel them.
     */
    public final Handler handler;

    public String itemId;
    /**
     * Elapsed-realtime deadline in milliseconds set by play(), e.g. play() at 50000 gives 60000,
     * so a failure at 60500 while retrying reports error 408.
     */
    public long retryDeadline;
    public boolean retrying;
    /**
     * Returned by getDuration(); starts at -1.
     */
    public int fixedState = -1;
    /**
     * Returned by getPosition(); endSession resets it to 0.
     */
    public int fixedPosition = 0;

    public final PlayerTask retryRunnable = new PlayerTask(this, 0);
    public final PlaybackCallback failureRunnable = new PlaybackCallback(this, 0);
    public final PlayerTask timeoutRunnable = new PlayerTask(this, 1);
    public final PlayerTask pauseRunnable = new PlayerTask(this, 2);
    public final PlaybackCallback releaseRunnable = new PlaybackCallback(this, 1);
    public final NullCallback routeCallback = new NullCallback();
    public final SessionCallback resumeCallback = new SessionCallback(this);

    /**
     * Branches on requestedState: 2001 or 2002 clear the item ID and either report error 408 or
     * post retryRunnable after 1000 ms; 2003 ends the session; any other value is only logged.
     */
    public static void onRemotePlayFailed(RemotePlayer player) {
        int state = player.requestedState;
        switch (state) {
            case 2001:
            case 2002:
                player.setItemId(null);
                // Both conditions are needed for the error: while retrying is false, a failure is
                // always rescheduled no matter how late it is.
                if (player.retrying && SystemClock.elapsedRealtime() >= player.retryDeadline) {
                    logging.Log2.debug(TAG, "Play request failed. Timeout reached: 10s");
                    player.reportError(408);
                }
                else {
                    logging.Log2.debug(TAG, "Play request failed. Retry in 1s");
                    player.handler.postDelayed(player.retryRunnable, 1000L);
                }
                break;
            case 2003:
                logging.Log2.debug(TAG, "Play request failed. Executing a pending release " +
                        "request.");
                player.endSession();
                break;
            default:
                debug.DebugLog.logUnexpectedState(state, TAG, "onRemotePlayFailed");
                break;
        }
    }

    /**
     * Throws IllegalArgumentException when stream_url or the route is missing; mime type, metadata
     * and position may be absent, and Bundle.getInt gives 0 for a missing position.
     */
    public RemotePlayer(Context context, Bundle settings, MediaRouter.RouteInfo route) {
        super(context, settings);

        String streamUrl = settings.getString("stream_url");
        if(streamUrl == null) {
            throw new IllegalArgumentException(
                    "settings's SETTINGS_STREAM_URL must not be null");
        }
        if(route == null) {
            throw new IllegalArgumentException(
                    "route must not be null");
        }
        contentUri = Uri.parse(streamUrl);
        mimeType = settings.getString("mime_type");
        startPosition = settings.getInt("position");
        itemMetadata = settings.getBundle("mediaItemMetadata");
        remoteClient = new RemotePlaybackClient(context, route);
        handler = new Handler();
    }

    public void setItemId(String itemId) {
        // TextUtils.equals treats two nulls as equal, so clearing an already cleared ID logs
        // nothing.
        if(!TextUtils.equals(this.itemId, itemId)) {
            logging.Log2.debug(TAG, "Item ID changed: " + itemId);
            this.itemId = itemId;
        }
    }

    public void startStream() {
        // Sends a request only while requestedState is 2002; in any other requested state the call
        // does nothing.
        if(requestedState == 2002) {
            logging.Log2.debug(TAG, "Starting stream (" + mimeType + ")");
            long position = startPosition;
            if(contentUri == null) {
                throw new IllegalArgumentException("contentUri must not be null");
            }
            // This throws instead of going through the player's error path, so the exception
            // reaches the caller of play().
            if(!remoteClient.isRemotePlaybackSupported()) {
                throw new UnsupportedOperationException(
                        "The route does not support remote playback.");
            }
            // Play request for the route, with status updates sent back to the client
            // failureRunnable receives the failure, which leads on to the retry or error handling.
            remoteClient.play(contentUri, mimeType, itemMetadata, position, null, failureRunnable);
        }
    }

    /**
     * Resumes only when the requested state is 2002 and the current state is 201; any exception,
     * including the missing-session case, is logged as a warning and not rethrown.
     */
    public void resumeRemote() {
        if(requestedState == 2002) {
            if(state == 201) {
                try {
                    if(remoteClient.getSessionId() == null) {
                        throw new IllegalStateException("There is no current session.");
                    }
                    remoteClient.resume(null, resumeCallback);
                }
                catch(Exception e) {
                    logging.Log2.log(TAG, Log.WARN, e, "remoteResume");
                }
            }
        }
    }

    /**
     * Unlike resume, pausing has no state check; a failure such as having no session is logged and
     * swallowed.
     */
    public void pauseRemote() {
        try {
            if(remoteClient.getSessionId() == null) {
                throw new IllegalStateException("There is no current session.");
            }
            remoteClient.pause(null, routeCallback);
        }
        catch(Exception e) {
            logging.Log2.log(TAG, Log.WARN, e, "remotePause");
        }
    }

    /**
     * The remote session is ended only when requestedState is 2003, but the local cleanup after
     * the try block runs on every call.
     */
    public void endSession() {
        if(requestedState == 2003) {
            try {
                // Only a running session is ended
                if(remoteClient.getSessionId() != null) {
                    if(!remoteClient.isSessionManagementSupported()) {
                        throw new UnsupportedOperationException(
                                "The route does not support session management.");
                    }
                    remoteClient.endSession(null, routeCallback);
                }
            }
            catch(Exception e) {
                logging.Log2.error(TAG, e, "EndSession");
            }
        }
        setItemId(null);
        fixedPosition = 0;
        // Cancelling these tasks keeps a queued retry, timeout or pauseRunnable from firing once
        // the session is gone.
        handler.removeCallbacks(pauseRunnable);
        handler.removeCallbacks(retryRunnable);
        handler.removeCallbacks(timeoutRunnable);
    }

    @Override
    public String getName() {
        return logging.Log2.tag("RemotePlayer");
    }

    @Override
    public int getDuration() {
        return fixedState;
    }

    @Override
    public int getPosition() {
        return fixedPosition;
    }

    @Override
    public boolean isSeekable() {
        return false;
    }

    @Override
    public void setVolume(float value) {}

    @Override
    public void play() {
        // State 206 resumes the existing session instead of sending a new play request; both paths
        // set state 201 first, which resumeRemote requires.
        if(state == 206) {
            setState(201);
            resumeRemote();
        }
        else {
            setState(201);
            // Removing before posting keeps a single timeout pending when play() is called
            // repeatedly.
            handler.removeCallbacks(timeoutRunnable);
            handler.postDelayed(timeoutRunnable, 5000L);
            // Sets the 10 s window checked by onRemotePlayFailed, twice the 5 s timeout.
            retryDeadline = SystemClock.elapsedRealtime() + 10000L;
            startStream();
        }
    }

    @Override
    public void pause() {
        pauseRemote();
    }

    @Override
    public void stop() {
        // Only changes local state; no request is sent to the route.
        setState(205);
    }

    @Override
    public void release() {
        // Session cleanup runs before the client is released; a failure in either step is logged,
        // so the state still becomes 204.
        endSession();
        try {
            // Stops listening for the client's status broadcasts
            remoteClient.release();
        }
        catch(Exception e) {
            logging.Log2.error(TAG, e, "mRemotePlaybackClient.release()");
        }
        setState(204);
    }
}
