package androidx.emoji2.text;

import com.google.android.gms.common.util.BiConsumer;

/**
 * Runnables that R8 grouped into one class; kind picks the body, a, b and c are what it works on.
 * <ul>
 * <li>5: tells a remote-config listener (a) of the value read for a key (b) from the activated
 * configs (c).</li>
 * </ul>
 */
public final class u_2 implements Runnable {
    public final Object a;
    public final int kind;
    public final Object b;
    public final Object c;

    public u_2(Object a, int kind, Object b, Object c) {
        this.a = a;
        this.kind = kind;
        this.b = b;
        this.c = c;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        switch (kind) {
            case 5:
                ((BiConsumer<Object, Object>) a).accept(b, c);
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
