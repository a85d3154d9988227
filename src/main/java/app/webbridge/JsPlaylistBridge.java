/*
 * Lets page script call onPlaylistItemCallbackInvoked, which ends in callbacks.onClose whatever
 * arguments it gets.
 */
package app.webbridge;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import ads.ima.DispatchRunnable;

import web.PlayerWebView;

public final class JsPlaylistBridge {
    public final PlayerCallbacks callbacks;

    public JsPlaylistBridge(Handler handler, PlayerWebView webView, PlayerCallbacks callbacks,
            com.jwplayer.api.b.a.s_2 mediaItem) {
        this.callbacks = callbacks;
        // callbacks is assigned before the post, so the DispatchRunnable finds it set when it
        // later runs on the handler's thread.
        handler.post(new DispatchRunnable(10, this, webView));
    }

    @JavascriptInterface
    public final void onPlaylistItemCallbackInvoked(String value, int index) {
        this.callbacks.onClose();
    }
}
