/*
 * Receives format, bundle, state and error callbacks from a stream player and forwards them to the
 * owning StationPlayer. Format, bundle and error events pass straight through. State events are
 * ignored unless they come from the owner's current streamPlayer while the owner's state is not
 * 2003.
 */
package app.player6;

import android.os.Bundle;

import logging.Log2;

import com.google.android.exoplayer2.Format;

public final class StationPlayerListener implements PlayerStateListener, FormatListener, BundleListener, ErrorListener {
    public final StationPlayer owner;

    public StationPlayerListener(StationPlayer owner) {
        this.owner = owner;
    }

    @Override
    public final void onFormatChanged(BasePlayer p, Format format) {
        owner.applyFormat(format);
    }

    @Override
    public final void onBundleReceived(BasePlayer p, Bundle bundle) {
        owner.applyBundle(bundle);
    }

    @Override
    public final void onStateChanged(BasePlayer p, int state) {
        // Identity comparison with the current streamPlayer drops events from a player that has
        // since been replaced or released.
        if (owner.streamPlayer != p || owner.state == 2003) {
            return;
        }
        switch (state) {
            // For state 202 the owner's pendingAction decides the outcome. With 201 the stream
            // player is released and the host stopped; with 203 the error code is recorded, the
            // player released and the owner restarted; any other value only logs a warning.
            case 202:
                if (owner.pendingAction == 201) {
                    if (owner.streamPlayer != null) {
                        owner.streamPlayer.release();
                        // Clearing the field after release makes later events from the released
                        // player fail the identity check above.
                        owner.streamPlayer = null;
                    }
                    owner.host.stop();
                } else if (owner.pendingAction == 203) {
                    // The error code is read from p before release, while the player still exists.
                    owner.recordCode(p.getErrorCode());
                    if (owner.streamPlayer != null) {
                        owner.streamPlayer.release();
                        owner.streamPlayer = null;
                    }
                    owner.restart();
                } else {
                    Log2.warn(StationPlayer.TAG, "Received a StreamPlayer error while StationPlayer was neither in CONNECTING or PLAYING state.");
                }
                break;
            case 203:
                // State 203 is forwarded as an owner transition to 203; every other state is
                // ignored.
                owner.transition(203);
        }
    }

    @Override
    public final void onError(BasePlayer p, int id, int code) {
        owner.reportError(id, code);
    }
}
