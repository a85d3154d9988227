package androidx.emoji2.text;

import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.android.gms.common.util.BiConsumer;

import adplayer.AdVideoPlayer;

import ads.ima.AdErrorHandler;
import ads.ima.AdsController;
import ads.ima.AdsSession;
import ads.ima.ImaAdBridge;

/**
 * Runnables that R8 grouped into one class; kind picks the body, a, b and c are what it works on.
 * <ul>
 * <li>5: tells a remote-config listener (a) of the value read for a key (b) from the activated
 * configs (c).</li>
 * <li>7: the IMA bridge (a) sets up its ads for the page's language (b) and app key (c): the IMA
 * SDK settings, the ad player, the ads session shared by the screen, and the controller that plays
 * the ads with its error handler. A new init replaces the controller.</li>
 * </ul>
 */
public final class u_2 implements Runnable {
    public final Object a;
    public final int kind;
    public final Object b;
    public final Object c;

    public u_2(Object a, int kind, Object b, Object c) {
        this.a = a;
        this.kind = kind;
        this.b = b;
        this.c = c;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        switch (kind) {
            case 5:
                ((BiConsumer<Object, Object>) a).accept(b, c);
                return;
            case 7: {
                ImaAdBridge bridge = (ImaAdBridge) a;
                ImaSdkSettings settings = bridge.sdkSettings != null ? bridge.sdkSettings : bridge.sdkFactory.createImaSdkSettings();
                settings.setLanguage((String) b);
                bridge.sdkSettings = settings;
                bridge.adsManager = new AdVideoPlayer();
                if (AdsSession.instance == null) {
                    AdsSession.instance = new AdsSession(bridge.lifecycle, bridge.handler, bridge.tokenFactory, (String) c);
                }
                AdsController controller = new AdsController(bridge, bridge.sdkFactory, bridge.eventSink, bridge.watcher,
                        bridge.adsManager, bridge.cueListener, bridge.adsConfig, bridge.playerState, AdsSession.instance,
                        bridge.container, bridge.context, settings, bridge.errorListener, bridge.lifecycle, bridge.handler);
                bridge.requestSender = controller;
                bridge.adErrorHandler = new AdErrorHandler(controller);
                return;
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
