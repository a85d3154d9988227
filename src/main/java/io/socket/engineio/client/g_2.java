package io.socket.engineio.client;

import io.socket.emitter.Emitter;

/**
 * Emitter listener that runs the Runnable b when its event fires; the tag a is the kind the
 * caller gave (2 for a request's "success"). Callers also read b back to run it themselves.
 */
public final class g_2 implements Emitter.Listener {
    public final Object b;
    public final int a;

    public g_2(Object b, int a) {
        this.b = b;
        this.a = a;
    }

    @Override
    public final void call(Object... args) {
        ((Runnable) this.b).run();
    }
}
