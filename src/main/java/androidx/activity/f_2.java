package androidx.activity;

import android.os.Bundle;

import androidx.fragment.app.z0_2;

public final class f_2 implements j5.b_2.c_2 {
  public final int a;
  public final Object b;

  public f_2(Object b, int a) {
    this.a = a;
    this.b = b;
  }

  /**
   * Supplies the Bundle to save: tag 0 reads it from s_2, tag 1 from c_2, and any other tag from
   * z0_2's U().
   */
  @Override
  public final Bundle a() {
    Bundle state;
    switch(this.a) {
    case 0:
      state = s_2.f((s_2)this.b);
      break;
    case 1:
      state = androidx.fragment.app.c0_2.i((androidx.fragment.app.c0_2)this.b);
      break;
    default:
      state = ((z0_2)this.b).U();
    }

    return state;
  }
}
