package com.google.android.exoplayer2.audio;

import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.player.visibility.VisibilityRelay;

import ads.ima.AdsController;
import ads.ima.ImaAdBridge;

import fullscreen.FullscreenTarget;

/**
 * Runnables that R8 grouped into one class; kind picks the body, a and b are what it works on.
 * <ul>
 * <li>1: the IMA bridge (a) pauses its ad (b true) or plays it on (b false).</li>
 * <li>4: a player view host (a) tells its fullscreen handler to enter fullscreen (b true) or leave
 * it (b false).</li>
 * </ul>
 */
public final class a_2 implements Runnable {
    public final int kind;
    public final Object a;
    public final boolean b;

    public a_2(int kind, Object a, boolean b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                AdsController controller = ((ImaAdBridge) a).requestSender;
                AdsManager manager = controller != null ? controller.adsManager : null;
                if (manager != null) {
                    if (b) {
                        manager.pause();
                    } else {
                        manager.resume();
                    }
                }
                return;
            }
            case 4: {
                FullscreenTarget target = (FullscreenTarget) ((VisibilityRelay) a).target;
                if (b) {
                    target.enterFullscreen();
                } else {
                    target.exitFullscreen();
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
