package factory;

import android.content.Context;
import android.os.Handler;

import java.util.HashSet;

import app.controls.DispatchHelper;
import app.webbridge2.ButtonClickBridge;
import app.webbridge2.CueBridge;
import app.webbridge2.LicenseBridge;
import dispatch.PosterDispatcher;
import eventhandler.NamedEventHandler;
import eventmapping.EventSources;
import web.PlayerWebView;
import web.Preloader;

/**
 * Makes the parts of a player that the web player talks to, handed back together in one holder
 * (an i_2): b the preloader of its playlist files, c the licence bridge (told when the player is
 * ready), e its environment and f the cue bridge.
 */
public abstract class ComponentFactory {
    public static com.facebook.i_2 create(PlayerWebView webView, Context context, Handler handler, DispatchHelper eventSets,
            ButtonClickBridge buttonClicks, PosterDispatcher analytics, NamedEventHandler relatedHandler) {
        com.facebook.i_2 parts = new com.facebook.i_2(15);
        parts.b = new Preloader();
        parts.c = new LicenseBridge(context, ((EventSources) eventSets.primary).general);
        parts.e = new PlayerEnvironment();
        CueBridge cues = new CueBridge();
        cues.seenCues = new HashSet();
        cues.handler = handler;
        parts.f = cues;
        return parts;
    }
}
