package androidx.activity;

import android.os.Bundle;

public final class f_2 implements androidx.savedstate.SavedStateRegistry.SavedStateProvider {
  public final int a;
  public final Object b;

  public f_2(Object b, int a) {
    this.a = a;
    this.b = b;
  }

  /**
   * Supplies the Bundle to save: tag 0 saves ComponentActivity's activity-result registry. (R8 also
   * put FragmentActivity's and FragmentManager's savers here as other tags; the fragment library
   * runs its own, so they are not kept.)
   */
  @Override
  public final Bundle saveState() {
    Bundle state;
    switch(this.a) {
    default:
      state = new Bundle();
      ((ComponentActivity)this.b).getActivityResultRegistry().onSaveInstanceState(state);
    }

    return state;
  }
}
