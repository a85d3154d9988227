// Stand-in for the IAB OM SDK's ad session state publisher (not served here); only what the app
// calls. It holds the session's media and ad event objects and keeps the names of the events
// reported to it, in order; it has no web view and sends nothing.
package publisher;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public final class ScriptEventsHolder {
    public com.a.a.a.a.b.a.b_2 mediaEvents;
    public com.a.a.a.a.b.a.b_2 adEvents;
    public final List<String> events = new ArrayList<>();

    /** The web view the events would be published into; a native session has none. */
    public WebView getWebView() {
        return null;
    }

    public void recordEvent(String type) {
        events.add(type);
    }
}
