package observers;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import wrapper.PlayerWrapper;

/**
 * Ties a player wrapper (owner) to the lifecycle of the screen it serves: once the screen is
 * destroyed the tie is undone on both sides.
 */
public final class WrapperLifecycleObserver implements DefaultLifecycleObserver {
    public PlayerWrapper owner;

    @Override
    public void onDestroy(@NonNull LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle().removeObserver(this);
        owner.lifecycleObserver = null;
    }
}
