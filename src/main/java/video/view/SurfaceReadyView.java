package video.view;

import android.view.Surface;
import android.view.View;

import connection.ConnectionOptions;

/**
 * A view the player's video is drawn on: it hands out its surface once that exists and tells its
 * ready listener then.
 */
public interface SurfaceReadyView {
    Surface getSurface();

    View getView();

    void setSurfaceReadyListener(ConnectionOptions listener);
}
