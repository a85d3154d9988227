/*
 * Applies a stored aspect ratio and resize mode to the owner's AspectRatioFrameLayout when run;
 * BaseVideoView2.applyAspectRatio creates it for the uniform, none and fill stretching settings.
 */
package video.surface;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

/**
 * runs on the owner's handler; mode 0 sets resize mode fit (whole frame shown), any other mode
 * sets zoom (overflow cropped)
 */
public final class AspectRatioTask implements Runnable {
    public final int                mode;
    public final BaseVideoView2 owner;
    public final float              aspectRatio;

    public AspectRatioTask(BaseVideoView2 owner, float aspectRatio, int mode) {
        this.mode        = mode;
        this.owner       = owner;
        this.aspectRatio = aspectRatio;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        float aspectRatio = this.aspectRatio;
        BaseVideoView2 owner = this.owner;
        // Both branches set the ratio before the resize mode. aspectRatioLayout is read without a
        // null check, so a SurfaceSetupTask must already have run on the owner's handler.
        switch (mode) {
            case 0:
                owner.aspectRatioLayout.setAspectRatio(aspectRatio);
                owner.aspectRatioLayout.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                return;
            default:
                owner.aspectRatioLayout.setAspectRatio(aspectRatio);
                owner.aspectRatioLayout.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                return;
        }
    }
}
