package androidx.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

public final class f_2 implements androidx.savedstate.SavedStateRegistry.SavedStateProvider {
  public final int a;
  public final Object b;

  public f_2(Object b, int a) {
    this.a = a;
    this.b = b;
  }

  /**
   * Supplies the Bundle to save: tag 0 reads it from ComponentActivity, tag 1 from FragmentActivity, and any other tag from
   * FragmentManager's U().
   */
  @Override
  public final Bundle saveState() {
    Bundle state;
    switch(this.a) {
    case 0:
      state = ComponentActivity.f((ComponentActivity)this.b);
      break;
    case 1:
      state = androidx.fragment.app.FragmentActivity.i((androidx.fragment.app.FragmentActivity)this.b);
      break;
    default:
      state = ((FragmentManager)this.b).U();
    }

    return state;
  }
}
