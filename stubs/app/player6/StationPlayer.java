package app.player6;

import android.content.Context;
import android.os.Bundle;

import logging.Log2;

/**
 * The player of a station given by its mount (setting "station_mount"). Finding the mount's
 * stream servers is the radio SDK's provisioning, which is not in this build; the station plays
 * like a stream URL player.
 */
public final class StationPlayer extends StreamUrlPlayer {
    public static final String TAG = Log2.tag("StationPlayer");

    public StationPlayer(Context context, Bundle settings) {
        super(context, settings);
    }

    @Override
    public String getName() {
        return TAG;
    }
}
