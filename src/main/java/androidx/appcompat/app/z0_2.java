package androidx.appcompat.app;

import android.webkit.WebView;

import app.player.api.Player2;

/**
 * Runnables that R8 grouped into one class; kind picks the body, a and b are what it works on.
 * <ul>
 * <li>19: links a listener (a) to the player (b) it was built for.</li>
 * <li>25: gives the web player (b) the provider manager (a) as its JavaScript interface
 * NativeProviderManager, through which the page picks the active provider.</li>
 * </ul>
 */
public final class z0_2 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public z0_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 19:
                ((Player2.PlayerListener) a).handleEvent((Player2) b);
                return;
            case 25:
                ((WebView) b).addJavascriptInterface(a, "NativeProviderManager");
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
