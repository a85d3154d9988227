package eventhandler;

import android.os.Handler;

import eventsource.MetadataEventSource;
import eventmapping.EventMapper;
import web.PlayerWebView;

/** The event handler of the web player's metadata (MetadataEventType) events. */
public class MetadataEventHandler extends EventHandler {
    public MetadataEventHandler(Handler workHandler, Handler mainHandler, PlayerWebView webView, String name,
            Class<? extends Enum> typeClass, EventMapper mapper, MetadataEventSource[] sources) {
        super(workHandler, mainHandler, webView, name, typeClass, mapper, sources);
    }
}
