/*
 * Relays callbacks from an inner BasePlayer to the TritonPlayer passed in, and one instance can
 * fill any of five listener slots. The reporting player is ignored except on state changes, where
 * state 202 becomes an error state carrying that player's error code and every other state goes to
 * setState unchanged.
 */
package app.player6;

import android.os.Bundle;

import com.google.android.exoplayer2.Format;

public final class PlayerListenerForwarder implements BundleListener, MetadataListener, PlayerStateListener, FormatListener, ErrorListener {
    public final TritonPlayer owner;

    public PlayerListenerForwarder(TritonPlayer tritonPlayer) {
        owner = tritonPlayer;
    }

    @Override
    public final void onStateChanged(BasePlayer basePlayer, int i) {
        TritonPlayer tritonPlayer = owner;
        // For 202 the error code is read from the reporting player, not from the owner.
        if (i == 202) {
            tritonPlayer.setErrorState(basePlayer.getErrorCode());
        } else {
            tritonPlayer.setState(i);
        }
    }

    @Override
    public final void onBundleReceived(BasePlayer basePlayer, Bundle bundle) {
        owner.notifyBundleReceived(bundle);
    }

    @Override
    public final void onError(BasePlayer basePlayer, int i, int i2) {
        owner.notifyError(i, i2);
    }

    @Override
    public final void onInfo(BasePlayer basePlayer, Bundle bundle) {
        owner.notifyInfo(bundle);
    }

    @Override
    public final void onFormatChanged(BasePlayer basePlayer, Format format) {
        owner.notifyFormatChanged(format);
    }
}
