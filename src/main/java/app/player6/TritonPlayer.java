/*
 * Front-end player that picks one inner player from the settings bundle, either a station-mount
 * player or a stream-URL player, and passes each command and query to it. Five forwarders route
 * the inner player's callbacks back here, so listeners of this object see its states, errors and
 * data. A content observer registered at construction watches system settings for volume changes
 * until release removes it, and play lifts a muted music stream before starting.
 */
package app.player6;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import logging.Log2;
import util.SdkContext;

public final class TritonPlayer extends BasePlayer {
    public final BasePlayer innerPlayer;
    public final AudioManager audioManager;
    private final VolumeObserver volumeObserver;
    private final Context appContext;

    public TritonPlayer(Context context, Bundle bundle) {
        super(context, bundle);
        // Each forwarder fills one listener slot below; all of them report to this player.
        PlayerListenerForwarder formatForwarder = new PlayerListenerForwarder(this);
        PlayerListenerForwarder bundleForwarder = new PlayerListenerForwarder(this);
        PlayerListenerForwarder metadataForwarder = new PlayerListenerForwarder(this);
        PlayerListenerForwarder stateForwarder = new PlayerListenerForwarder(this);
        PlayerListenerForwarder errorForwarder = new PlayerListenerForwarder(this);
        SdkContext.init(context);
        String string = bundle.getString("station_mount");
        String string2 = bundle.getString("stream_url");
        // Exactly one of the two keys must be non-empty: both set, or neither set, throws before
        // any listener or observer is created.
        if (!TextUtils.isEmpty(string) && !TextUtils.isEmpty(string2)) {
            throw new IllegalArgumentException("\"settings.SETTINGS_STATION_MOUNT\" and \"settings.SETTINGS_STREAM_URL\" can't be set at the same time.");
        } else if (!TextUtils.isEmpty(string)) {
            innerPlayer = new StationPlayer(context, bundle);
        } else if (!TextUtils.isEmpty(string2)) {
            innerPlayer = new StreamUrlPlayer(context, bundle);
        } else {
            throw new IllegalArgumentException("\"settings.SETTINGS_STATION_MOUNT\" or \"settings.SETTINGS_STREAM_URL\" must be set");
        }
        innerPlayer.formatListener = formatForwarder;
        innerPlayer.bundleListener = bundleForwarder;
        innerPlayer.errorListener = errorForwarder;
        innerPlayer.metadataListener = metadataForwarder;
        innerPlayer.stateListener = stateForwarder;
        audioManager = (AudioManager) context.getSystemService("audio");
        // A Handler made this way uses the calling thread's Looper, so the constructor must run on
        // a thread that has one.
        volumeObserver = new VolumeObserver(this, new Handler());
        appContext = context.getApplicationContext();
        // With descendants true, any change under system settings, including volume, calls
        // VolumeObserver.onChange.
        appContext.getContentResolver().registerContentObserver(android.provider.Settings.System.CONTENT_URI, true, volumeObserver);
    }

    @Override
    public final void pause() {
        innerPlayer.requestPause();
    }

    @Override
    public final void play() {
        // A muted music stream is raised to 40 percent of its maximum before playing, e.g. a
        // maximum of 15 gives Math.round(6.0) = 6.
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(((float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) * 0.4f), 0);
        }
        innerPlayer.requestPlay();
    }

    @Override
    public final void release() {
        // The observer is removed before the inner release so no volume change can request play or
        // pause on a released player.
        appContext.getContentResolver().unregisterContentObserver(volumeObserver);
        innerPlayer.requestRelease();
    }

    @Override
    public final void stop() {
        innerPlayer.requestStop();
    }

    @Override
    public final boolean isLive() {
        // Always live, unlike TdExoPlayer, which reports false.
        return true;
    }

    @Override
    public final String getName() {
        return Log2.tag("TritonPlayer");
    }

    @Override
    public final int getPlayerState() {
        return innerPlayer.getPlayerState();
    }

    @Override
    public final int getErrorCode() {
        return innerPlayer.getErrorCode();
    }

    @Override
    public final int getPosition() {
        return innerPlayer.getPosition();
    }

    @Override
    public final int getStatus() {
        return innerPlayer.getStatus();
    }

    @Override
    public final boolean isPlaying() {
        return innerPlayer.isPlaying();
    }

    @Override
    public final void setVolume(float volume) {
        innerPlayer.setVolume(volume);
    }
}
