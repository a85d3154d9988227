/*
 * Builds the option bundle for a new MediaController2 from the owner's stored options and starts
 * it as the owner's stream player. This runs only while the owner's state is 2002. It first
 * reports error 270 when the host extras name a station_mount that differs from the host name's
 * prefix. It then copies targeting, auth, metadata and playback keys into the given bundle,
 * creates and starts the player, attaches the owner's four listeners and calls prepare.
 */
package app.player6;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.Serializable;

/**
 * Prepares and injects stream options into the main StreamPlayer.
 * Also wires up callbacks for StreamPlayer playback events.
 */
public final class StreamOptionsApplier implements ConfigService {
    public final StationPlayer owner;

    public StreamOptionsApplier(StationPlayer owner) {
        this.owner = owner;
    }

    public final void applyStreamOptions(Bundle options) {
        // Any other owner state leaves the bundle and the stream player untouched.
        if (owner.state != 2002) {
            return;
        }
        // Only the part of the host name before the first dot is compared with the requested mount
        String new_station = null;
        BaseBundle hostoptions = owner.host.extras;
        if (hostoptions != null) {
            new_station = hostoptions.getString("station_mount");
            String id = owner.host.hostName;
            // For a host name such as "mount1.host" the compared prefix is "mount1"; with no dot
            // the whole name is compared.
            int index = id.indexOf('.');
            String old_station = index != -1 ? id.substring(0, index) : id;
            // A match clears new_station, so error 270 is reported only for a differing mount; a
            // missing station_mount key never reports it.
            if (TextUtils.equals(old_station, new_station)) {
                new_station = null;
            }
        }
        if (new_station != null) {
            owner.reportError(270, 0);
        }
        Bundle player_options = owner.options;
        boolean enabled = player_options.getBoolean("targeting_location_tracking_enabled");
        Serializable targeting_params = player_options.getSerializable("targeting_params");
        String auth_token = player_options.getString("auth_token");
        String auth_secret_key = player_options.getString("auth_secret_key");
        String auth_key_id = player_options.getString("auth_key_id");
        String auth_user_id = player_options.getString("auth_user_id");
        boolean auth_registered_user = player_options.getBoolean("auth_registered_user");
        Bundle mediaItemMetadata = player_options.getBundle("mediaItemMetadata");
        String station_mount = player_options.getString("station_mount");
        // Only low_delay, ForceDisableExoPlayer and timeshift_enabled get explicit defaults. The
        // other getters yield null or false when a key is absent, and those values are still
        // copied into the bundle.
        int low_delay = player_options.getInt("low_delay", 0);
        String[] ttags = player_options.getStringArray("ttags");
        boolean forceDisableExoPlayer = player_options.getBoolean("ForceDisableExoPlayer", false);
        // The owner keeps timeshiftEnabled as well as passing it on, so it holds the value used
        // for this player.
        owner.timeshiftEnabled = player_options.getBoolean("timeshift_enabled", false);

        options.putBoolean("targeting_location_tracking_enabled", enabled);
        options.putSerializable("targeting_params", targeting_params);
        options.putString("auth_token", auth_token);
        options.putString("auth_secret_key", auth_secret_key);
        options.putBoolean("auth_registered_user", auth_registered_user);
        options.putString("auth_user_id", auth_user_id);
        options.putString("auth_key_id", auth_key_id);

        // user_agent comes from the owner itself, not from its options bundle.
        options.putString("user_agent", owner.userAgent);
        options.putBundle("mediaItemMetadata", mediaItemMetadata);
        options.putString("station_mount", station_mount);
        options.putInt("low_delay", low_delay);
        options.putBoolean("ForceDisableExoPlayer", forceDisableExoPlayer);
        options.putBoolean("timeshift_enabled", owner.timeshiftEnabled);

        String transport = options.getString("transport");
        if (transport != null) {
            player_options.putString("transport", transport);
        }

        // ttags is written only when present, so otherwise any ttags entry already in the given
        // bundle stays.
        if (ttags != null) {
            options.putStringArray("ttags", ttags);
        }

        (owner.streamPlayer = new MediaController2(owner.context, options)).start();

        // streamPlayer was assigned before start() ran, so state events from the new player pass
        // StationPlayerListener's identity check. The listeners are attached after start() but
        // before prepare().
        BasePlayer new_player = owner.streamPlayer;

        new_player.stateListener = owner.stateListener;
        new_player.formatListener = owner.formatListener;
        new_player.bundleListener = owner.bundleListener;
        new_player.errorListener = owner.errorListener;

        new_player.prepare();

        owner.streamPlayer.options.getString("stream_url");
    }
}
