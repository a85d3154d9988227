package video.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import connection.ConnectionOptions;

/**
 * The player's video surface as a TextureView; its listener is told when the texture is
 * available, and the surface made on it is released with the texture.
 */
public final class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener, SurfaceReadyView {
    private ConnectionOptions readyListener;
    private Surface surface;

    public TextureVideoView(Context context) {
        super(context);
    }

    @Override
    public Surface getSurface() {
        return this.surface;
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
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        this.surface = new Surface(texture);
        if (this.readyListener != null) {
            this.readyListener.onSurfaceReady();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (this.surface != null) {
            this.surface.release();
            this.surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
