package androidx.activity;

public final class e_2 implements sw.a_2 {
    public final s_2 a;

    public e_2(androidx.fragment.app.c0_2 a) {
        this.a = a;
    }

    /**
     * Reports the activity fully drawn; null is returned because only that side effect matters.
     */
    @Override
    public final Object invoke() {
        this.a.reportFullyDrawn();
        return null;
    }
}
