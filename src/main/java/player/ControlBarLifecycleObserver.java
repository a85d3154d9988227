package player;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Ends a control bar controller (owner) with the screen it serves: once the screen is destroyed it
 * no longer listens to the ad and ready events, and its delayed tasks are dropped.
 */
public final class ControlBarLifecycleObserver implements DefaultLifecycleObserver {
    public ControlBarController owner;

    @Override
    public void onDestroy(@NonNull LifecycleOwner lifecycleOwner) {
        owner.adEventBus.removeListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_PLAY, owner);
        owner.readyBus.removeListener(com.longtailvideo.jwplayer.core.a.b.g_2.READY, owner);
        owner.handler.removeCallbacksAndMessages(null);
    }
}
