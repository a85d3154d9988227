/*
 * Wraps an activity as a Kotlin function that reports it fully drawn and returns null.
 */
package androidx.activity;

public final class e_2 implements kotlin.jvm.functions.Function0 {
    public final ComponentActivity a;

    public e_2(androidx.fragment.app.FragmentActivity a) {
        this.a = a;
    }

    @Override
    public final Object invoke() {
        this.a.reportFullyDrawn();
        return null;
    }
}
