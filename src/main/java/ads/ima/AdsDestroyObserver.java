/*
 * Releases the controller's ad loader on ON_DESTROY; adsController must be assigned before that
 * event arrives.
 */
package ads.ima;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public final class AdsDestroyObserver implements LifecycleObserver {
    public AdsController adsController;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void handleLifecycleDestroy() {
        adsController.release();
    }
}
