package lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The ad tracking parts of one player that are released together when the owner's lifecycle is
 * destroyed. A part adds itself to listeners.
 */
public final class ListenerRegistry implements LifecycleEventObserver {
    public final CopyOnWriteArrayList<AdStateListener> listeners = new CopyOnWriteArrayList<>();

    public ListenerRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (StateConfig.states[event.ordinal()]) {
            case 6:
                for (AdStateListener listener : this.listeners) {
                    listener.release();
                }
                this.listeners.clear();
                return;
            default:
                return;
        }
    }
}
