/*
 * Clears the static AdsSession.instance reference when the observed lifecycle reaches ON_DESTROY.
 */
package ads.ima;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public final class SessionClearObserver implements LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void handleLifecycleDestroy() {
        AdsSession.instance = null;
    }
}
