package com.google.firebase.messaging;

import ads.ima.ImaAdBridge;

import app.webbridge.PlayerScriptHost;

/**
 * Runnables that R8 grouped into one class; kind picks the body, a, b and c are what it works on.
 * <ul>
 * <li>2: runs a player script (c) in the web view of its script host (a). A script that returns
 * its result as a callback (b) makes that call itself, so nothing is read back here.</li>
 * <li>3: the IMA bridge (a) loads the ad tag (b) as one ad break, with its cue markers (c true)
 * or without.</li>
 * </ul>
 */
public final class s_2 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;
    public final Object c;

    public s_2(int kind, Object a, Object b, Object c) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                ((PlayerScriptHost) a).webView.evaluateJavascript((String) c, null);
                return;
            case 3:
                ((ImaAdBridge) a).loadAds(new String[]{(String) b}, (Boolean) c);
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
