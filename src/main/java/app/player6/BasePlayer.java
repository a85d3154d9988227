package app.player6;

import android.content.Context;
import android.os.Bundle;

import com.google.android.exoplayer2.Format;

/**
 * Base of the radio players. It keeps the player's state (200 completed, 201 connecting, 202
 * error, 203 playing, 204 released, 205 stopped, 206 paused) and its error code, and tells the
 * listeners of every change. Subclasses do the playing.
 */
public abstract class BasePlayer {
    public final Context context;
    public final Bundle settings;
    public int state = 205;
    public int errorCode;
    /** What the last request asked for: 2001 pause, 2002 play, 2003 release. */
    public int requestedState;
    public PlayerStateListener stateListener;
    public FormatListener formatListener;
    public BundleListener bundleListener;
    public ErrorListener errorListener;
    public MetadataListener metadataListener;

    public BasePlayer(Context context, Bundle settings) {
        this.context = context;
        this.settings = settings;
    }

    public abstract void play();

    public abstract void pause();

    public abstract void stop();

    public abstract void release();

    public abstract String getName();

    public abstract void setVolume(float volume);

    /** A stream of unknown length (no duration) is live. */
    public boolean isLive() {
        return getDuration() <= 0;
    }

    /** Only a stream that isn't live can be seeked. */
    public boolean isSeekable() {
        return !isLive();
    }

    /** The length of the stream, in ms; -1 while it is not known. */
    public int getDuration() {
        return -1;
    }

    /** The playing position, in ms. */
    public abstract int getPosition();

    /** The name of a state, for logs. */
    public static String stateToString(int state) {
        switch (state) {
            case 200:
                return "STATE_COMPLETED";
            case 201:
                return "STATE_CONNECTING";
            case 202:
                return "STATE_ERROR";
            case 203:
                return "STATE_PLAYING";
            case 204:
                return "STATE_RELEASED";
            case 205:
                return "STATE_STOPPED";
            case 206:
                return "STATE_PAUSED";
            default:
                return "UNKNOWN";
        }
    }

    /** Moves to the state and tells the state listener; a state equal to the current one is not repeated. */
    public void setState(int state) {
        if (this.state == state) {
            return;
        }
        this.state = state;
        if (stateListener != null) {
            stateListener.onStateChanged(this, state);
        }
    }

    /** Records the error code, then moves to the error state. */
    public void setErrorState(int errorCode) {
        this.errorCode = errorCode;
        setState(202);
    }

    public void reportError(int errorCode) {
        setErrorState(errorCode);
    }

    /** Tells the error listener of an error or of an information code (what) with its value. */
    public void notifyError(int what, int extra) {
        if (errorListener != null) {
            errorListener.onError(this, what, extra);
        }
    }

    public void notifyBundleReceived(Bundle bundle) {
        if (bundleListener != null) {
            bundleListener.onBundleReceived(this, bundle);
        }
    }

    public void notifyInfo(Bundle metadata) {
        if (metadataListener != null) {
            metadataListener.onInfo(this, metadata);
        }
    }

    public void notifyFormatChanged(Format format) {
        if (formatListener != null) {
            formatListener.onFormatChanged(this, format);
        }
    }

    /** Plays unless released, or already connecting or playing. */
    public void requestPlay() {
        if (state != 204 && state != 201 && state != 203) {
            requestedState = 2002;
            play();
        }
    }

    /** Pauses while connecting or playing. */
    public void requestPause() {
        if (state == 201 || state == 203) {
            requestedState = 2001;
            pause();
        }
    }

    /** Stops unless released or stopped already. */
    public void requestStop() {
        if (state != 204 && state != 205) {
            stop();
        }
    }

    /** Releases once. */
    public void requestRelease() {
        if (state != 204) {
            requestedState = 2003;
            release();
        }
    }

    public int getStatus() {
        return state;
    }

    /** The state of the engine under the player; without one of its own, the player's state. */
    public int getPlayerState() {
        return state;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean isPlaying() {
        return state == 203;
    }
}
