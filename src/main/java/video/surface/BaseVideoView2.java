/*
 * Serves as the base for player video views that create, show and resize a surface inside a
 * JWPlayerView while a player draws into it. Layout work runs on the shared handler: createSurface
 * posts a SurfaceSetupTask, postSeek a SeekTask and applyAspectRatio a resize task, so they run in
 * the order they are posted. SurfaceSetupTask and subclasses share the surface view, its
 * AspectRatioFrameLayout and the surfaceReady flag. createSurface creates the readyLatch, and
 * markReady counts it down.
 */
package video.surface;

import android.content.Context;
import android.os.Handler;
import android.view.Surface;
import android.view.View;

import androidx.activity.d_2;

import app.webbridge.PlaybackStateTracker;

import player.PlayerRef;
import player.PlaybackControl;
import player.VideoSurfaceListener;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.jwplayer.pub.view.JWPlayerView;

import video.view.SurfaceReadyView;

import connection.ConnectionOptions;

import java.util.concurrent.CountDownLatch;

import tasks.SeekTask;

public abstract class BaseVideoView2 implements VideoSurfaceListener {
    public final Context context;
    public final JWPlayerView playerView;
    public final Handler handler;
    public final PlaybackStateTracker config;
    public View surfaceView;
    public View coverView;
    public AspectRatioFrameLayout aspectRatioLayout;
    /**
     * Created only in createSurface, so markReady needs createSurface to have run first.
     */
    public CountDownLatch readyLatch;
    public PlaybackControl player;
    public boolean dummyActive;
    /**
     * -1 means no dummy-surface session is recorded.
     */
    public int sessionId = -1;
    public boolean surfaceReady = false;
    public final ConnectionOptions readyListener = new ConnectionOptions(this, 16);

    @Override
    public final void createSurface(boolean startHidden) {
        // A fresh latch is made on every call, even when no setup task is posted below.
        this.readyLatch = new CountDownLatch(1);
        // No setup is posted while a surface view already exists or a dummy surface is active.
        if (surfaceView == null && !dummyActive) {
            boolean useTextureView = config.playerSettings.uiConfig.useTextureView;
            SurfaceSetupTask task = new SurfaceSetupTask(this, useTextureView, startHidden);
            handler.post(task);
        }
    }

    @Override
    public final void markReady() {
        readyLatch.countDown();
    }

    @Override
    public final void releaseSurface() {
        View view = surfaceView;

        if (view != null) {
            Surface surface = ((SurfaceReadyView) view).getSurface();
            // The surface is handed to the player only while it is valid.
            if (surface.isValid()) {
                player.setVideoSurface(surface);
            }
        }
    }

    @Override
    public final void showSurface() {
        BaseVideoView2 owner = this;
        this.surfaceReady = true;
        if (owner.aspectRatioLayout != null) {
            owner.aspectRatioLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void postSeek(int position) {
        SeekTask task = new SeekTask(this, position, 2);
        this.handler.post(task);
    }

    @Override
    public final void applyAspectRatio(int width, int height) {
        // For example, 1920 by 1080 gives about 1.78, and a zero height falls back to 1 to avoid
        // dividing by zero.
        float aspectRatio = height != 0 ? (float) width / height : 1;
        String mode = config.playerSettings.uiConfig.stretching;

        // A null setting counts as uniform. Uniform and none post mode 0, fill posts mode 1, and
        // any unlisted string posts nothing.
        switch (mode != null ? mode : "uniform") {
            case "uniform":
            case "none":
                this.handler.post(new AspectRatioTask(this, aspectRatio, 0));
                break;
            case "exactfit":
                this.handler.post(new d_2(this, 28));
                break;
            case "fill":
                this.handler.post(new AspectRatioTask(this, aspectRatio, 1));
        }
    }

    @Override
    public final void setPlayer(PlayerRef playerRef) {
        this.player = playerRef;
    }

    public BaseVideoView2(Context context, JWPlayerView playerView, Handler handler, PlaybackStateTracker config) {
        this.context = context;
        this.playerView = playerView;
        this.handler = handler;
        this.config = config;
    }
}
