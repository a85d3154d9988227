/*
 * Exposes two cast objects to page JavaScript under the names NativeCastPlugin and
 * NativeCastProvider when run.
 */
package app.webbridge;

import android.webkit.WebView;

import web.PlayerWebView;

public final class JsInterfaceRegistrar implements Runnable {
    public final com.longtailvideo.jwplayer.cast.f_2 castPlugin;
    public final com.longtailvideo.jwplayer.cast.g_2 castProvider;
    public final WebView webView;

    public JsInterfaceRegistrar(PlayerWebView webView, com.longtailvideo.jwplayer.cast.f_2 castPlugin,
            com.longtailvideo.jwplayer.cast.g_2 castProvider) {
        this.webView = webView;
        this.castPlugin = castPlugin;
        this.castProvider = castProvider;
    }

    /**
     * As a Runnable it can be posted to a Handler; the platform makes added interfaces visible to
     * page scripts only after the next page load.
     */
    @Override
    public final void run() {
        WebView webView = this.webView;
        webView.addJavascriptInterface(this.castPlugin, "NativeCastPlugin");
        webView.addJavascriptInterface(this.castProvider, "NativeCastProvider");
    }
}
