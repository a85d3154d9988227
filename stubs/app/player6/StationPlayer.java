// Stand-in for the radio SDK's station player (the Triton SDK is not served here): the SDK finds the
// stream servers of a station's mount (setting "station_mount") and plays the stream of one of them.
// Here the station's stream is served by the replacement backend, at the address that the system
// property "backend.url" names: {backend.url}/radio/{mount}. It plays like a stream URL player.
package app.player6;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import logging.Log2;

public final class StationPlayer extends StreamUrlPlayer {
    public static final String TAG = Log2.tag("StationPlayer");

    public StationPlayer(Context context, Bundle settings) {
        super(context, settings);
    }

    /** The mount's stream on the station server; null without a server or a mount. */
    @Override
    protected String streamUrl() {
        String server = System.getProperty("backend.url");
        String mount = settings.getString("station_mount");
        if (server == null || server.isEmpty() || mount == null || mount.isEmpty()) {
            return null;
        }
        return server.replaceAll("/+$", "") + "/radio/" + Uri.encode(mount);
    }

    @Override
    public String getName() {
        return TAG;
    }
}
