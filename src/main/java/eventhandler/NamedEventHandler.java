package eventhandler;

import android.os.Handler;

import org.json.JSONObject;

import bus.EventSource;
import eventmapping.EventMapper;
import web.PlayerWebView;

/**
 * The event handler of a feature of the web player that reports its events' data under the
 * feature's name ("related", "sharing", "pip"); data without it is read as it is.
 */
public class NamedEventHandler extends EventHandler {
    public final String namespace;

    public NamedEventHandler(Handler workHandler, Handler mainHandler, PlayerWebView webView, String name,
            Class<? extends Enum> typeClass, EventMapper mapper, EventSource[] sources, String namespace) {
        super(workHandler, mainHandler, webView, name, typeClass, mapper, sources);
        this.namespace = namespace;
    }

    @Override
    protected JSONObject dataOf(JSONObject data) {
        JSONObject featureData = data.optJSONObject(namespace);
        return featureData != null ? featureData : data;
    }
}
