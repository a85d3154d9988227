package eventhandler;

import android.os.Handler;

import bus.AdBreakTracker;
import eventmapping.EventMapper;
import web.PlayerWebView;

/** The event handler of the web player's playback (PlaybackEventType) events. */
public class PlaybackEventHandler extends EventHandler {
    public androidx.mediarouter.media.v0_2 converter;

    public PlaybackEventHandler(Handler workHandler, Handler mainHandler, PlayerWebView webView, String name,
            Class<? extends Enum> typeClass, EventMapper mapper, AdBreakTracker[] sources) {
        super(workHandler, mainHandler, webView, name, typeClass, mapper, sources);
    }
}
