package eventhandler;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

import bus.EventSource;
import eventmapping.EventMapper;
import web.PlayerWebView;

/**
 * Takes the events of one family of event types (typeClass) that the web player reports through
 * the JavaScript interface registered on its web view under name. Each event is turned into its
 * event object by the mapper on the work handler's thread and handed to every source of the
 * family (the primary and the secondary copy), which deliver it on the main thread.
 */
public class EventHandler {
    public final Handler workHandler;
    public final Handler mainHandler;
    public final String name;
    public final Class<? extends Enum> typeClass;
    public final EventMapper mapper;
    public final EventSource[] sources;

    public EventHandler(Handler workHandler, Handler mainHandler, PlayerWebView webView, String name,
            Class<? extends Enum> typeClass, EventMapper mapper, EventSource[] sources) {
        this.workHandler = workHandler;
        this.mainHandler = mainHandler;
        this.name = name;
        this.typeClass = typeClass;
        this.mapper = mapper;
        this.sources = sources;
        webView.addJavascriptInterface(this, name);
    }

    /** Called by the web player (on a web view thread) with the event's type name and its data as JSON. */
    @JavascriptInterface
    public void onEvent(String type, String json) {
        workHandler.post(() -> handle(type, json));
    }

    /** Maps and dispatches one event; an unknown type or unreadable data is dropped. */
    public void handle(String typeName, String json) {
        Enum<?> type = typeOf(typeName);
        if (type == null) {
            return;
        }
        JSONObject data;
        try {
            data = json == null || json.isEmpty() ? new JSONObject() : new JSONObject(json);
        } catch (JSONException e) {
            return;
        }
        Object event = mapper.map(type, dataOf(data));
        mainHandler.post(() -> {
            for (EventSource source : sources) {
                source.dispatch(type, event);
            }
        });
    }

    /** The data of the event that the mapper reads. */
    protected JSONObject dataOf(JSONObject data) {
        return data;
    }

    /** The family's event type named typeName ("play", "AD_BREAK_START", ...), or null. */
    public Enum<?> typeOf(String typeName) {
        if (typeName == null) {
            return null;
        }
        for (Enum<?> type : typeClass.getEnumConstants()) {
            if (type.name().equalsIgnoreCase(typeName) || type.name().replace("_", "").equalsIgnoreCase(typeName)) {
                return type;
            }
        }
        return null;
    }
}
