package eventhandler;

import android.os.Handler;

import eventsources.LevelEventSource;
import eventmapping.EventMapper;
import player.TrackManager;
import web.PlayerWebView;

/**
 * The event handler of the web player's quality (QualityEventType) events; trackManager is the
 * track manager of the native player attached now.
 */
public class QualityEventHandler extends EventHandler {
    public TrackManager trackManager;

    public QualityEventHandler(Handler workHandler, Handler mainHandler, PlayerWebView webView, String name,
            Class<? extends Enum> typeClass, EventMapper mapper, LevelEventSource[] sources) {
        super(workHandler, mainHandler, webView, name, typeClass, mapper, sources);
    }
}
