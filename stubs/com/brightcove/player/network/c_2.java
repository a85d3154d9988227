// Stand-in for a group of callables that R8 put under this shrunk name; the one the app uses (kind 2) is the body
// of Firebase Remote Config's setConfigSettingsAsync (not served here): it keeps the settings' minimum fetch
// interval (c) in the settings of the remote config (b).
package com.brightcove.player.network;

import java.util.concurrent.Callable;

import id.ConfigSettings;
import id.b_2;

public final class c_2 implements Callable<Void> {
    final int kind;
    final Object b;
    final Object c;

    public c_2(int kind, Object b, Object c) {
        this.kind = kind;
        this.b = b;
        this.c = c;
    }

    @Override
    public Void call() {
        switch (kind) {
            case 2:
                ((b_2) b).g.h.a.edit()
                        .putLong("minimum_fetch_interval_in_seconds", ((ConfigSettings) c).a)
                        .commit();
                return null;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
