// Stand-in for the JW Player SDK's ExoPlayerSettingImpl (not served here); only what the app calls.
// The load control comes from ExoPlayer itself. It is the app's LoadSettings.
package com.longtailvideo.jwplayer.player;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.LoadControl;

import app.player.api.LoadSettings;

public class ExoPlayerSettingImpl implements LoadSettings {
    private LoadControl loadControl;

    /** ExoPlayer's default load control, made on first use. */
    @Override
    public LoadControl getLoadControl() {
        if (loadControl == null) {
            loadControl = new DefaultLoadControl.Builder().build();
        }
        return loadControl;
    }

    /** HLS sources are prepared from their playlists only when this is on; it is off by default. */
    @Override
    public boolean isChunkLessPreparationEnabled() {
        return false;
    }
}
