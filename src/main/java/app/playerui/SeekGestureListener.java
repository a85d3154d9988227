/*
 * Reacts to double taps on the side areas of a SideSeekView: the left one makes z visible and
 * seeks backward, the right one makes A visible and seeks forward, and both set config hidden. Any
 * double tap then reschedules the presenter's hide task.
 */
package app.playerui;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.jwplayer.ui.views.SideSeekView;
import com.nurun.tva_sports.R;

import app.player.CountdownPresenter;

public final class SeekGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final SeekTouchListener owner;

    public SeekGestureListener(SeekTouchListener ownerView) {
        this.owner = ownerView;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        SeekTouchListener ownerView = this.owner;
        int id2 = ownerView.view.getId();
        SideSeekView seekView = ownerView.seekView;
        if (id2 == R.id.side_seek_left) {
            seekView.z.setVisibility(View.VISIBLE);
            CountdownPresenter presenter = seekView.x;
            presenter.controller.seekBackward();
            presenter.config.setHidden(true);
        } else if (id2 == R.id.side_seek_right) {
            seekView.A.setVisibility(View.VISIBLE);
            CountdownPresenter presenter = seekView.x;
            presenter.controller.seekForward();
            presenter.config.setHidden(true);
        }
        // Removing the queued task before posting means a run of double taps postpones hiding
        // until 1000 ms after the last one.
        CountdownPresenter presenter = seekView.x;
        Handler handler = presenter.handler;
        Runnable hideTask = presenter.hideTask;
        handler.removeCallbacks(hideTask);
        presenter.handler.postDelayed(hideTask, 1000L);
        // The base method returns false, so the event is reported as not consumed.
        return super.onDoubleTap(e);
    }
}
