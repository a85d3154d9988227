// Stand-in for the Brightcove Player SDK's com.brightcove.player.appcompat.BrightcovePlayerFragment (SDK
// not served here): a Fragment holding the video view, which it tells of its lifecycle (fragmentResumed,
// fragmentPaused, fragmentDestroyedView) and stops when its view goes.
package com.brightcove.player.appcompat;

import androidx.fragment.app.Fragment;

import com.brightcove.player.event.EventType;
import com.brightcove.player.view.BaseVideoView;

public class BrightcovePlayerFragment extends Fragment {
    protected BaseVideoView baseVideoView;

    @Override
    public void onResume() {
        super.onResume();
        if (baseVideoView != null) {
            baseVideoView.getEventEmitter().emit(EventType.FRAGMENT_RESUMED);
        }
    }

    @Override
    public void onPause() {
        if (baseVideoView != null) {
            baseVideoView.getEventEmitter().emit(EventType.FRAGMENT_PAUSED);
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (baseVideoView != null) {
            baseVideoView.getEventEmitter().emit(EventType.FRAGMENT_DESTROYED_VIEW);
            baseVideoView.stopPlayback();
        }
        super.onDestroyView();
    }
}
