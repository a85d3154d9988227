package androidx.activity;

import android.window.OnBackInvokedCallback;

import androidx.appcompat.app.r0_2;

public final class a0_2 implements OnBackInvokedCallback {
  public final int a;
  public final Object b;

  public a0_2(Object b, int a) {
    this.a = a;
    this.b = b;
  }

  /**
   * The tag a decides how b is used: 0 as a function, 1 via F, anything else as a Runnable.
   */
  public final void onBackInvoked() {
    switch(this.a) {
      case 0:
        z_2.f_2.a((kotlin.jvm.functions.Function0)this.b);
        break;
      case 1:
        ((r0_2)this.b).F();
        break;
      default:
        ((Runnable)this.b).run();
    }

  }
}
