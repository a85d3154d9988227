package androidx.activity;

import android.content.Context;
import android.os.Bundle;

public final class g_2 implements androidx.activity.contextaware.OnContextAvailableListener {
  public final int a;
  public final ComponentActivity b;

  public g_2(androidx.fragment.app.FragmentActivity b, int a) {
    this.a = a;
    this.b = b;
  }

  /**
   * Tag 0 restores ComponentActivity's activity-result registry from the saved state. (R8 also put
   * FragmentActivity's host attach here as another tag; the fragment library runs its own, so it
   * is not kept.)
   */
  @Override
  public final void onContextAvailable(Context context) {
    switch(this.a) {
       default: {
         Bundle saved = this.b.getSavedStateRegistry().consumeRestoredStateForKey("android:support:activity-result");
         if (saved != null) {
           this.b.getActivityResultRegistry().onRestoreInstanceState(saved);
         }
       }
    }

  }
}
