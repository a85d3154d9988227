/*
 * Adds a DummySurface fallback to BaseVideoView2. attachDummySurface gives the player an offscreen
 * DummySurface and tears down the view surface, and detachDummySurface reverses this by posting a
 * new SurfaceSetupTask. dummyActive and sessionId track whether the fallback is in use, and while
 * it is, createSurface posts no setup.
 */
package video.surface;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.activity.d_2;

import app.webbridge.PlaybackStateTracker;

import player.PlaybackControl;

import com.google.android.exoplayer2.video.DummySurface;
import com.jwplayer.pub.view.JWPlayerView;

import video.view.SurfaceReadyView;

public final class DummySurfaceVideoView extends BaseVideoView2 {
    private DummySurface dummySurface;

    public DummySurfaceVideoView(Context context, JWPlayerView playerView, Handler handler, PlaybackStateTracker config) {
        super(context, playerView, handler, config);
    }

    @Override
    public final void detachDummySurface() {
        // Does nothing unless a dummy surface is currently attached.
        if (this.dummyActive) {

            PlaybackControl playback = this.player;
            if (playback != null) {
                // Passes 0 together with the session id recorded when the dummy was attached.
                playback.setVideoSize(0, this.sessionId);
            }
            if (this.surfaceView == null) {
                boolean useTextureView = this.config.playerSettings.uiConfig.useTextureView;
                SurfaceSetupTask task = new SurfaceSetupTask(this, useTextureView, false);
                this.handler.post(task);
            }
            // Cleared only after the call above has used the stored session id.
            this.sessionId = -1;
            this.dummyActive = false;
        }
    }

    @Override
    public final void attachDummySurface() {
        PlaybackControl playback = this.player;
        // Without a player nothing changes, dummyActive included.
        if (playback != null) {
            this.dummyActive = true;
            this.sessionId = playback.getTrackIndex(0);
            DummySurface previous = this.dummySurface;
            this.dummySurface = DummySurface.newInstanceV17(this.context, false);
            this.player.setVideoSurface(this.dummySurface);
            // The old dummy is released only after the player holds the new one, so the player is
            // never left holding a released surface.
            if (previous != null) {
                previous.release();
            }
            resetSurface();
        }
    }

    public final void resetSurface() {

        this.surfaceReady = false;

        View view = this.surfaceView;
        if (view != null) {
            SurfaceReadyView surfaceView = (SurfaceReadyView) view;

            surfaceView.setSurfaceReadyListener(null);
            ((SurfaceReadyView) this.surfaceView).getSurface().release();

            this.aspectRatioLayout.removeView(((SurfaceReadyView) this.surfaceView).getView());
            // Clearing the field lets detachDummySurface and createSurface build a new surface
            // later.
            this.surfaceView = null;
        }

        d_2 runnable = new d_2(this, 29);

        this.handler.post(runnable);
    }

    @Override
    public final void onRelease(boolean z) {
        // Only a true argument tears down the view surface.
        if (z) {
            resetSurface();
        }
    }
}
