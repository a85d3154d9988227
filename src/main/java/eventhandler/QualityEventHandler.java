package eventhandler;

import android.os.Handler;

import bus.LevelEventSource;
import eventmapping.EventMapper;
import web.PlayerWebView;

/** The event handler of the web player's quality (QualityEventType) events. */
public class QualityEventHandler extends EventHandler {
    public QualityEventHandler(Handler workHandler, Handler mainHandler, PlayerWebView webView, String name,
            Class<? extends Enum> typeClass, EventMapper mapper, LevelEventSource[] sources) {
        super(workHandler, mainHandler, webView, name, typeClass, mapper, sources);
    }
}
