/*
 * Passes every touch on one side seek view to a GestureDetector, whose SeekGestureListener reads
 * view and seekView back from this object.
 */
package app.playerui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.jwplayer.ui.views.SideSeekView;

public final class SeekTouchListener implements View.OnTouchListener {

    public final View view;
    public final SideSeekView seekView;
    public final GestureDetector gestureDetector;

    public SeekTouchListener(SideSeekView sideSeekView, View view) {
        this.seekView = sideSeekView;
        this.view = view;
        this.gestureDetector = new GestureDetector(sideSeekView.getContext(), new SeekGestureListener(this));
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        this.gestureDetector.onTouchEvent(event);
        // Returning true keeps the touch stream coming, so the detector sees both taps of a double
        // tap.
        return true;
    }
}
