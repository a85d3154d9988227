package video.view;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import connection.ConnectionOptions;

/**
 * The player's video surface as a SurfaceView; its listener is told when the surface is created.
 */
public final class SurfaceVideoView extends SurfaceView implements SurfaceHolder.Callback, SurfaceReadyView {
    private ConnectionOptions readyListener;

    public SurfaceVideoView(Context context) {
        super(context);
    }

    @Override
    public Surface getSurface() {
        return getHolder().getSurface();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setSurfaceReadyListener(ConnectionOptions listener) {
        this.readyListener = listener;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (this.readyListener != null) {
            this.readyListener.onSurfaceReady();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
