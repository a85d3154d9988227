/*
 * Builds the video output on the owner's handler. It creates a fresh AspectRatioFrameLayout
 * holding either a TextureVideoView or a SurfaceVideoView, with a black cover view above it, all
 * centered and filling the parent. The new views are stored on the owner, and the surface view
 * reports readiness to owner.readyListener. The layout is then inserted into the JWPlayerView just
 * after its last existing AspectRatioFrameLayout child.
 */
package video.surface;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import video.view.SurfaceReadyView;
import video.view.SurfaceVideoView;
import video.view.TextureVideoView;

public final class SurfaceSetupTask implements Runnable {
    public final boolean            useTextureView;
    public final boolean            startHidden;
    public final BaseVideoView2 owner;

    public SurfaceSetupTask(BaseVideoView2 owner, boolean useTextureView, boolean startHidden) {
        this.owner          = owner;
        this.useTextureView = useTextureView;
        this.startHidden    = startHidden;
    }

    @Override
    public final void run() {
        // Stays -1 when no AspectRatioFrameLayout child exists, so the layout is then inserted at
        // position 0.
        int index = -1;
        BaseVideoView2 owner = this.owner;
        // this one instance is shared by the layout, the surface and the cover
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;

        boolean hidden = this.startHidden;
        Context context = owner.context;
        owner.aspectRatioLayout = new AspectRatioFrameLayout(context);
        owner.aspectRatioLayout.setLayoutParams(params);

        View view;
        SurfaceReadyView ready;

        // Either branch leaves the same object in both view and ready, and the new view registers
        // itself as its own surface callback.
        if (this.useTextureView) {
            TextureVideoView textureView = new TextureVideoView(context);
            view = textureView;
            ready = textureView;
            textureView.setSurfaceTextureListener(textureView);
        } else {
            SurfaceVideoView surfaceView = new SurfaceVideoView(context);
            view = surfaceView;
            ready = surfaceView;
            surfaceView.getHolder().addCallback(surfaceView);
        }

        owner.surfaceView = view;
        ready.getView().setLayoutParams(params);
        ready.setSurfaceReadyListener(owner.readyListener);
        owner.coverView = new View(context);
        owner.coverView.setBackgroundColor(Color.BLACK);
        owner.coverView.setLayoutParams(params);
        owner.aspectRatioLayout.addView(ready.getView());
        // Because it is added after the surface, the cover sits above it in drawing order.
        owner.aspectRatioLayout.addView(owner.coverView);

        // The scan runs before the new layout is added and keeps the last match. For example,
        // children [A, layout, B, layout] give index 3, so the insertion is at 4.
        for (int i = 0; i < owner.playerView.getChildCount(); i++) {
            if (owner.playerView.getChildAt(i) instanceof AspectRatioFrameLayout) {
                index = i;
            }
        }
        // A hidden start applies only while surfaceReady is false, and showSurface later makes the
        // layout visible.
        if (hidden && !owner.surfaceReady) {
            owner.aspectRatioLayout.setVisibility(View.GONE);
        }
        owner.playerView.addView(owner.aspectRatioLayout, index + 1);
    }
}
