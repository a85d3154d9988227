package video.surface;

/**
 * runs on the owner's handler; mode 0 sets resize mode 0 (fit, whole frame shown), any other mode
 * sets 4 (zoom, overflow cropped)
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
        switch (mode) {
            case 0:
                owner.aspectRatioLayout.setAspectRatio(aspectRatio);
                owner.aspectRatioLayout.setResizeMode(0);
                return;
            default:
                owner.aspectRatioLayout.setAspectRatio(aspectRatio);
                owner.aspectRatioLayout.setResizeMode(4);
                return;
        }
    }
}
