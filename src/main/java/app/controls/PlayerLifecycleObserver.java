/*
 * On ON_DESTROY, detaches an AdController from its player state, playlist, ad break and cast event
 * sources, and from the accessibility manager, so none of them call into the controller after
 * destruction.
 */
package app.controls;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.longtailvideo.jwplayer.core.a.b.a_2;
import com.longtailvideo.jwplayer.core.a.b.e_2;
import com.longtailvideo.jwplayer.core.a.b.k_2;
import com.longtailvideo.jwplayer.core.a.b.l_2;

public final class PlayerLifecycleObserver implements LifecycleObserver {
    /**
     * Must be assigned before ON_DESTROY; a null value makes the handler throw
     * NullPointerException.
     */
    public AdController controller;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void handleLifecycleDestroy() {
        AdController controller = this.controller;
        controller.adState.removeListener(k_2.PLAY, controller);
        controller.adState.removeListener(k_2.ERROR, controller);
        controller.adState.removeListener(k_2.PAUSE, controller);
        controller.adState.removeListener(k_2.IDLE, controller);
        controller.adManager.removeListener(l_2.PLAYLIST_COMPLETE, controller);
        controller.adBreakSource.removeListener(a_2.AD_BREAK_START, controller);
        controller.adBreakSource.removeListener(a_2.AD_BREAK_END, controller);
        controller.adSource.removeListener(e_2.CAST, controller);
        // After this, accessibility changes no longer update the shared timeout value.
        controller.accessibilityManager.removeAccessibilityStateChangeListener(controller);
    }
}
