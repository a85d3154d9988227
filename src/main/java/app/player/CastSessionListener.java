/*
 * Translates Cast session callbacks into the host CastController's live data and remote-client
 * field. Starting and resuming set the device name, mark the state CONNECTING, call
 * castListener.setInAd(true) and refresh. Started and resumed then store the session's remote
 * client and attach the host's status callback; in this code only that callback moves the state to
 * CONNECTED. An ended session and a failed start or resume all go through onSessionDisconnected,
 * which clears the device name, ad flag and callback.
 */
package app.player;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/* Keeps the cast controller in sync with cast session changes */
public final class CastSessionListener implements SessionManagerListener<CastSession> {
    public final CastController host;

    public CastSessionListener(CastController host) {
        this.host = host;
    }

    @Override
    public final void onSessionEnded(final CastSession castSession, final int error) {
        host.connectionState.setValue(com.jwplayer.ui.b.a_2.DISCONNECTED);
        onSessionDisconnected(castSession);
    }

    @Override
    public final void onSessionResumed(final CastSession castSession, final boolean wasSuspended) {
        CastDevice castDevice = castSession.getCastDevice();
        // connectionState is not changed here; it stays as it was until the remote player reports
        // playing.
        host.connectedDeviceName.setValue(castDevice != null ? castDevice.getFriendlyName() : null);
        RemoteMediaClient remoteClient = castSession.getRemoteMediaClient();
        host.remoteClient = remoteClient;
        if (remoteClient != null) {
            remoteClient.registerCallback(host.statusCallback);
        }
    }

    /**
     * Suspension leaves the state, device name and remote client as they are.
     */
    @Override
    public final void onSessionSuspended(final CastSession castSession, final int reason) {
    }

    /**
     * Nothing is reset here; cleanup waits for onSessionEnded.
     */
    @Override
    public final void onSessionEnding(final CastSession castSession) {
    }

    @Override
    public final void onSessionResumeFailed(final CastSession castSession, final int error) {
        // A failed resume is reported as ERROR rather than DISCONNECTED, then cleaned up the same
        // way as an ended session.
        host.connectionState.setValue(com.jwplayer.ui.b.a_2.ERROR);
        onSessionDisconnected(castSession);
    }

    @Override
    public final void onSessionResuming(final CastSession castSession, final String sessionId) {
        CastDevice castDevice = castSession.getCastDevice();
        host.connectedDeviceName.setValue(castDevice != null ? castDevice.getFriendlyName() : null);
        host.connectionState.setValue(com.jwplayer.ui.b.a_2.CONNECTING);
        host.castListener.setInAd(true);
        // refresh() runs after connectionState and the ad flag have been updated.
        host.refresher.refresh();
    }

    @Override
    public final void onSessionStartFailed(final CastSession castSession, final int error) {
        host.connectionState.setValue(com.jwplayer.ui.b.a_2.ERROR);
        onSessionDisconnected(castSession);
    }

    @Override
    public final void onSessionStarted(final CastSession castSession, final String sessionId) {
        CastDevice castDevice = castSession.getCastDevice();
        host.connectedDeviceName.setValue(castDevice != null ? castDevice.getFriendlyName() : null);
        RemoteMediaClient remoteClient = castSession.getRemoteMediaClient();
        // The client is stored on the host so CastStatusCallback and onSessionDisconnected act on
        // this same client. A null client leaves no callback registered.
        host.remoteClient = remoteClient;
        if (remoteClient != null) {
            remoteClient.registerCallback(host.statusCallback);
        }
    }

    @Override
    public final void onSessionStarting(final CastSession castSession) {
        CastDevice castDevice = castSession.getCastDevice();
        host.connectedDeviceName.setValue(castDevice != null ? castDevice.getFriendlyName() : null);
        host.connectionState.setValue(com.jwplayer.ui.b.a_2.CONNECTING);
        host.castListener.setInAd(true);
        host.refresher.refresh();
    }

    public final void onSessionDisconnected(CastSession session) {
        host.connectedDeviceName.setValue(null);
        host.castListener.setInAd(false);
        // The callback is removed from the client stored at start or resume, and host.remoteClient
        // is cleared.
        RemoteMediaClient remoteClient = host.remoteClient;
        host.remoteClient = null;
        if (remoteClient != null) {
            remoteClient.unregisterCallback(host.statusCallback);
        }
    }
}
