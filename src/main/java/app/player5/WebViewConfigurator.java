/*
 * A Runnable that applies one WebView setting, selected by settingId, each time it runs, so
 * several settings need several instances. Ids 0, 1 and 3 to 6 each change one setting or
 * scrollbar flag.
 */
package app.player5;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import web.PlayerWebView;

public final class WebViewConfigurator implements Runnable {
    public final int settingId;

    @NonNull
    public final WebView webView;

    public WebViewConfigurator(@NonNull PlayerWebView webView, int settingId) {
        this.settingId = settingId;
        this.webView = webView;
    }

    @Override
    public final void run() {
        // Id 2 has no case of its own. Like every id below 0 or above 6, it falls to the default
        // branch and hides the vertical scrollbar.
        int i = this.settingId;
        WebView webView = this.webView;
        switch (i) {
            case 0:
                webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
                break;
            case 1:
                webView.getSettings().setUseWideViewPort(true);
                break;
            case 3:
                webView.getSettings().setJavaScriptEnabled(true);
                break;
            case 4:
                webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
                break;
            case 5:
                webView.getSettings().setDomStorageEnabled(true);
                break;
            case 6:
                webView.setHorizontalScrollBarEnabled(false);
                break;
            default:
                webView.setVerticalScrollBarEnabled(false);
        }
    }
}
