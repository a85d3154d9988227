package tasks;

import ads.ima.ImaAdBridge;

/**
 * Runnables that R8 grouped into one class; kind picks the body, a and b are what it works on.
 * <ul>
 * <li>1: the IMA bridge (a) loads a VMAP ad tag (b) as one ad break and starts it; the VMAP's
 * breaks come back as the player's ad cues.</li>
 * </ul>
 */
public final class TaskDispatcher implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public TaskDispatcher(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                ((ImaAdBridge) a).loadAds(new String[]{(String) b}, true);
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
