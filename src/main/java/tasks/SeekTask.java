package tasks;

import android.view.View;

import video.surface.BaseVideoView2;

/**
 * Runnables of the video surface that R8 grouped into one class; kind picks the body, target is
 * the surface side it acts on and value its argument.
 * 2: the cover over the video (coverView) takes visibility value; the controller hides it
 * (View.INVISIBLE) once the video plays.
 */
public final class SeekTask implements Runnable {
    public final BaseVideoView2 target;
    public final int value;
    public final int kind;

    public SeekTask(BaseVideoView2 target, int value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2: {
                View cover = this.target.coverView;
                if (cover != null) {
                    cover.setVisibility(this.value);
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }
}
