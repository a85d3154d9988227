package androidx.activity;

import android.content.Context;

public final class g_2 implements h.c_2 {
  public final int a;
  public final s_2 b;

  public g_2(androidx.fragment.app.c0_2 b, int a) {
    this.a = a;
    this.b = b;
  }

  /**
   * Tag 0 calls s_2.g; any other tag calls c_2.h, so b must be a c_2.
   */
  @Override
  public final void a(Context context) {
    switch(this.a) {
      case 0:
         s_2.g(this.b);
         break;
       default:
         androidx.fragment.app.c0_2.h((androidx.fragment.app.c0_2)this.b);
    }

  }
}
