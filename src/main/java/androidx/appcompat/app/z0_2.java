package androidx.appcompat.app;

import android.webkit.WebView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.player.api.Player2;
import player.events.PlayerBridge;

import ads.ima.AdsController;
import ads.ima.AdsDestroyObserver;
import ads.ima.ImaAdBridge;

/**
 * Runnables that R8 grouped into one class; kind picks the body, a and b are what it works on.
 * <ul>
 * <li>19: links a listener (a) to the player (b) it was built for.</li>
 * <li>25: gives the web player (b) the provider manager (a) as its JavaScript interface
 * NativeProviderManager, through which the page picks the active provider.</li>
 * <li>26: ties a player bridge (a) to its owner's lifecycle (b): the player is stopped when the
 * owner is destroyed.</li>
 * <li>27: ties an IMA ads controller (a) to its owner's lifecycle (b): its ads loader is released
 * when the owner is destroyed.</li>
 * <li>28: gives the web player (b) the IMA bridge (a) as its JavaScript interface ImaNativePlugin,
 * through which the page's IMA plugin asks for ads, as the DAI bridge is DaiNativePlugin.</li>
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
            case 26:
                ((Lifecycle) b).addObserver(new DefaultLifecycleObserver() {
                    @Override
                    public void onDestroy(LifecycleOwner owner) {
                        ((PlayerBridge) a).stop();
                    }
                });
                return;
            case 27: {
                AdsDestroyObserver observer = new AdsDestroyObserver();
                observer.adsController = (AdsController) a;
                ((Lifecycle) b).addObserver(observer);
                return;
            }
            case 28:
                ((WebView) b).addJavascriptInterface((ImaAdBridge) a, "ImaNativePlugin");
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
