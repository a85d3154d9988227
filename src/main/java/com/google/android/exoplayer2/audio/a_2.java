package com.google.android.exoplayer2.audio;

import com.player.visibility.VisibilityRelay;

import fullscreen.FullscreenTarget;

/**
 * Runnables that R8 grouped into one class; kind picks the body, a and b are what it works on.
 * <ul>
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
