package androidx.activity;

import android.window.OnBackInvokedCallback;

public final class a0_2 implements OnBackInvokedCallback {
  public final int a;
  public final Object b;

  public a0_2(Object b, int a) {
    this.a = a;
    this.b = b;
  }

  /**
   * The tag a decides how b is used: 0 as a function, anything else as a Runnable. (R8 also put
   * AppCompat's delegate back handling here as tag 1; AppCompat runs its own, so it is not kept.)
   */
  public final void onBackInvoked() {
    switch(this.a) {
      case 0:
        ((kotlin.jvm.functions.Function0)this.b).invoke();
        break;
      default:
        ((Runnable)this.b).run();
    }

  }
}
