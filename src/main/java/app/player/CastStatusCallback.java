/*
 * Reads host.remoteClient on every status update, so updates that arrive after
 * onSessionDisconnected clears it are ignored. Only a PLAYER_STATE_PLAYING status changes
 * anything: it sets connectionState to CONNECTED, and this callback never sets another state.
 */
package app.player;

import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/* Marks the cast connection as connected once the remote player reports playback */
public final class CastStatusCallback extends RemoteMediaClient.Callback {
    public final CastController host;

    public CastStatusCallback(final CastController host) {
        this.host = host;
    }

    @Override
    public final void onStatusUpdated() {
        super.onStatusUpdated();
        RemoteMediaClient client = host.remoteClient;
        if (client != null) {
            MediaStatus status = client.getMediaStatus();
            if (status != null && status.getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING) {
                host.connectionState.setValue(com.jwplayer.ui.b.a_2.CONNECTED);
            }
        }
    }
}
