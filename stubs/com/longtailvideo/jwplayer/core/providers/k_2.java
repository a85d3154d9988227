// Stand-in for the JW Player SDK's provider bridge under its shrunk name k_2 (not served here);
// only what the app calls: it links provider b, the index-th of the player's providers, to the web
// player it serves.
package com.longtailvideo.jwplayer.core.providers;

import android.os.Handler;

import web.PlayerWebView;

public class k_2 {
    public final Handler handler;
    public final ExoPlayerProvider b;
    public final int index;
    public final PlayerWebView webView;

    public k_2(Handler handler, ExoPlayerProvider provider, int index, PlayerWebView webView) {
        this.handler = handler;
        this.b = provider;
        this.index = index;
        this.webView = webView;
        provider.setProviderId("provider-" + index);
    }
}
