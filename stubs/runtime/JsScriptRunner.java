// Stand-in for the IAB OM SDK's bridge that calls the OM SDK script's functions in a web view (not
// served here); only what the app calls. It keeps each call (function name and arguments) and runs
// no script.
package runtime;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class JsScriptRunner {
    public static final JsScriptRunner instance = new JsScriptRunner();

    public final List<List<Object>> calls = new ArrayList<>();

    public void invoke(WebView webView, String function, Object... args) {
        List<Object> call = new ArrayList<>();
        call.add(function);
        call.addAll(Arrays.asList(args));
        synchronized (calls) {
            calls.add(call);
        }
    }
}
