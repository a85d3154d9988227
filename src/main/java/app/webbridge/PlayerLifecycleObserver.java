/*
 * Forwards Activity lifecycle events to an AdPlayerController: pause and stop call beginAdBreak,
 * while resume and destroy post a LifecycleTask to the controller's main handler when a WebView
 * exists. The lifecycle library calls the annotated private methods, and player must be assigned
 * before the first event arrives.
 */
package app.webbridge;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.jwplayer.pub.api.PlayerState;

public final class PlayerLifecycleObserver implements LifecycleObserver {
    public AdPlayerController player;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void handleLifecycleDestroy() {
        AdPlayerController adPlayerController = this.player;
        if (adPlayerController.webView != null) {
            adPlayerController.mainHandler.post(new LifecycleTask(adPlayerController, 2));
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void handleLifecyclePause() {
        this.player.beginAdBreak();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void handleLifecycleResume() {
        AdPlayerController adPlayerController = this.player;
        if (adPlayerController.webView != null) {
            adPlayerController.mainHandler.post(new LifecycleTask(adPlayerController, 1));
        }
        AdPlayerController adPlayerController2 = this.player;
        // clear() runs only when an ad was active and the last state was PLAYING; adActive is then
        // cleared on every resume, so this fires at most once per ad activation.
        if (adPlayerController2.adActive && adPlayerController2.lastState == PlayerState.PLAYING) {
            adPlayerController2.clear();
        }
        this.player.adActive = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void handleLifecycleStop() {
        this.player.beginAdBreak();
    }
}
