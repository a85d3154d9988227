package androidx.activity;

import android.content.Context;

public final class g_2 implements androidx.activity.contextaware.OnContextAvailableListener {
  public final int a;
  public final ComponentActivity b;

  public g_2(androidx.fragment.app.FragmentActivity b, int a) {
    this.a = a;
    this.b = b;
  }

  /**
   * Tag 0 calls ComponentActivity.g; any other tag calls FragmentActivity.h, so b must be a FragmentActivity.
   */
  @Override
  public final void onContextAvailable(Context context) {
    switch(this.a) {
      case 0:
         ComponentActivity.g(this.b);
         break;
       default:
         androidx.fragment.app.FragmentActivity.h((androidx.fragment.app.FragmentActivity)this.b);
    }

  }
}
