// Stand-in for the JW Player SDK's VideoPlayerEvents listener interfaces (not served here); only
// what the app calls.
package com.jwplayer.pub.api.events.listeners;

import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.CaptionsListEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.FirstFrameEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.ReadyEvent;

public interface VideoPlayerEvents {
    interface OnFullscreenListener extends events.EventListener2 {
        void onFullscreen(FullscreenEvent event);
    }

    interface OnPlayListener extends events.EventListener2 {
        void onPlay(PlayEvent event);
    }

    interface OnReadyListener extends events.EventListener2 {
        void onReady(ReadyEvent event);
    }

    interface OnFirstFrameListener extends events.EventListener2 {
        void onFirstFrame(FirstFrameEvent event);
    }

    interface OnPauseListener extends events.EventListener2 {
        void onPause(PauseEvent event);
    }

    interface OnBufferListener extends events.EventListener2 {
        void onBuffer(BufferEvent event);
    }

    interface OnCaptionsListListener extends events.EventListener2 {
        void onCaptionsList(CaptionsListEvent event);
    }

    interface OnErrorListener extends events.EventListener2 {
        void onError(ErrorEvent event);
    }
}
