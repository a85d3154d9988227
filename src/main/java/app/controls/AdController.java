/*
 * Shows and hides a list of auto-hiding controls in response to ad events, playback events, pause
 * and ad-pod state, and accessibility changes. The userPaused and inAd flags gate most callbacks:
 * end, stop, ready and refresh events touch the controls only when one of them is set. IMA ad
 * starts and IMA ad break events act regardless of those flags. Clearing hidden, userPaused or
 * inAd, and onStop, reschedule a delayed task on the handler through restartTimeout; onStart and
 * setHidden(true) cancel it.
 */
package app.controls;

import widgets.OverlayControl;

import android.os.Handler;
import android.view.accessibility.AccessibilityManager;

import androidx.activity.d_2;

import com.jwplayer.pub.api.media.ads.AdClient;

import eventsources.AdBreakSource;
import bus.AdBreakTracker;
import bus.AdSchedule;
import eventsource.AdSource;

import events.AdBreakEvent;
import events.AdCompleteEvent2;
import events.AdEvent2;
import events.AdPodEvent;
import events.AdStartEvent;
import events.AdStopEvent;

import java.util.ArrayList;
import java.util.Iterator;

import listeners.AdEventListeners;
import listeners.AdEventTypes;
import listeners.AdPlaybackListener;


public final class AdController implements AccessibilityManager.AccessibilityStateChangeListener,
        AdEventListeners.AdStartedListener, AdEventListeners.AdBreakEventListener, AdEventTypes.AdRefreshListener,
        AdPlaybackListener.AdStartEventListener, AdPlaybackListener.AdCompleteEventListener,
        AdPlaybackListener.AdStopEventListener, AdPlaybackListener.ReadyStateListener,
        AdPlaybackListener.AdPodEventListener, AdStateCallback {
    /**
     * Delay in milliseconds used while accessibility is enabled.
     */
    public static int ACCESSIBLE_TIMEOUT_MS = 5000;
    /**
     * Static, so a change made by onAccessibilityStateChanged affects every instance, but only for
     * tasks posted afterwards.
     */
    public static int timeoutMs = 2000;
    public AccessibilityManager accessibilityManager;
    public AdBreakSource adBreakSource;
    public AdBreakTracker adState;
    /**
     * Set true on ad start and ad break events, and false on end, stop, ready and refresh events.
     */
    public boolean adPlaying;
    public AdSource adSource;
    public AdSchedule adManager;
    public d_2 pendingTimeout;
    public boolean inAd;
    public boolean userPaused;
    public boolean hidden;
    /**
     * Raw list; each element is cast to AutoHideControl, so an element of any other type throws
     * ClassCastException when a loop reaches it.
     */
    public ArrayList controls;
    public Handler handler;

    /**
     * onStop restarts the delay, while onStart only cancels it.
     */
    @Override
    public final void onStop() {
        restartTimeout();
    }

    public final void setHidden(boolean hidden) {
        this.hidden = hidden;
        // Hiding cancels the pending task and then hides every control; un-hiding restarts the
        // delay.
        if (hidden) {
            d_2 runnable = this.pendingTimeout;
            if (runnable != null) {
                this.handler.removeCallbacks(runnable);
            }
            Iterator it = this.controls.iterator();
            while (it.hasNext()) {
                ((AutoHideControl) it.next()).hide();
            }
            return;
        }
        restartTimeout();
    }

    @Override
    public final void onAdStateChanged(AdStartEvent adStartedEvent) {
        this.adPlaying = true;
    }

    @Override
    public final void onAdBreakEnded(AdCompleteEvent2 adBreakEndedEvent) {
        this.adPlaying = false;
        // Controls are hidden only when the user has paused or an ad pod is active; otherwise the
        // event just clears adPlaying.
        if (!this.userPaused && !this.inAd) {
            return;
        }
        Iterator it = this.controls.iterator();
        while (it.hasNext()) {
            AutoHideControl control = (AutoHideControl) it.next();
            control.hide();
        }
    }

    @Override
    public final void onReadyStateChanged() {
        this.adPlaying = false;
        if (this.userPaused || this.inAd) {
            Iterator it = this.controls.iterator();
            while (it.hasNext()) {
                AutoHideControl control = (AutoHideControl) it.next();
                // During an ad pod every control is hidden. When only userPaused is set,
                // OverlayControl instances are kept and the other controls are hidden.
                if (this.inAd || !(control instanceof OverlayControl)) {
                    control.hide();
                }
            }
        }
    }

    @Override
    public final void onPlaybackStarted(AdStopEvent adStopedEvent) {
        this.adPlaying = false;
        // Follows the same gate as onAdBreakEnded but shows the controls instead of hiding them.
        if (!this.userPaused && !this.inAd) {
            return;
        }
        Iterator it = this.controls.iterator();
        while (it.hasNext()) {
            AutoHideControl control = (AutoHideControl) it.next();
            control.show();
        }
    }

    @Override
    public final void onStart() {
        d_2 runnable = this.pendingTimeout;
        if (runnable != null) {
            this.handler.removeCallbacks(runnable);
        }
    }

    @Override
    public final void onAdStarted(AdEvent2 adRequestEvent) {
        this.adPlaying = true;
        // Only the IMA client hides the controls; events from other clients just set adPlaying.
        if (adRequestEvent.client != AdClient.IMA) {
            return;
        }
        Iterator it = this.controls.iterator();
        while (it.hasNext()) {
            AutoHideControl control = (AutoHideControl) it.next();
            control.hide();
        }
    }

    public final void setUserPaused(boolean userPaused) {
        this.userPaused = userPaused;
        if (userPaused) {
            Iterator it = this.controls.iterator();
            while (it.hasNext()) {
                AutoHideControl control = (AutoHideControl) it.next();
                // Outside an ad pod, pausing hides only OverlayControl instances and leaves the
                // others visible. Inside a pod, every control is hidden.
                if (this.inAd || (control instanceof OverlayControl)) {
                    control.hide();
                }
            }
            return;
        }
        restartTimeout();
    }

    @Override
    public final void onAdPodEvent(AdPodEvent adPodEvent) {
        // The pod's active flag drives setInAd, which hides everything when the pod starts and
        // restarts the delay when it ends.
        setInAd(adPodEvent.active);
    }

    public final void setInAd(boolean inAd) {
        this.inAd = inAd;
        if (inAd) {
            Iterator it = this.controls.iterator();
            while (it.hasNext()) {
                ((AutoHideControl) it.next()).hide();
            }
            return;
        }
        restartTimeout();
    }

    @Override
    public final void refreshAdState() {
        this.adPlaying = false;
        if (!this.userPaused && !this.inAd) {
            return;
        }
        Iterator it = this.controls.iterator();
        while (it.hasNext()) {
            AutoHideControl control = (AutoHideControl) it.next();
            control.hide();
        }
    }

    // Cancels any pending timeout and schedules a new one after timeoutMs.
    public final void restartTimeout() {
        d_2 runnable = this.pendingTimeout;
        if (runnable != null) {
            this.handler.removeCallbacks(runnable);
        }
        // The previous task is removed before a fresh one is posted, so this method keeps at most
        // one of its tasks queued.
        this.pendingTimeout = new d_2(this, 21);
        this.handler.postDelayed(this.pendingTimeout, (long) timeoutMs);
    }

    @Override
    public final void onAccessibilityStateChanged(boolean enabled) {
        // Example: enabling accessibility stretches the next delay from 2000 to 5000 ms. Disabling
        // it restores the hard-coded 2000 even if ACCESSIBLE_TIMEOUT_MS has been changed.
        if (enabled) {
            timeoutMs = ACCESSIBLE_TIMEOUT_MS;
        } else {
            timeoutMs = 2000;
        }
    }

    @Override
    public final void onAdBreakEvent(AdBreakEvent adBreakEvent) {
        this.adPlaying = true;
        // IMA ad break events show the controls; events from other clients only set adPlaying.
        if (adBreakEvent.client != AdClient.IMA) {
            return;
        }
        Iterator it = this.controls.iterator();
        while (it.hasNext()) {
            AutoHideControl control = (AutoHideControl) it.next();
            control.show();
        }
    }
}
