/*
 * Lifecycle observer that sets the static PartnerContext.instance to null on ON_DESTROY. It acts
 * only after it has been added to a Lifecycle with addObserver.
 */
package app.setup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public final class LifecycleCleanup implements LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void handleLifecycleDestroy() {
        PartnerContext.instance = null;
    }
}
