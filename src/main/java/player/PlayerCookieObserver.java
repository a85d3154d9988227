package player;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.net.CookieHandler;

/**
 * Follows the lifecycle of the screen a player controller (owner) serves: while the screen is in
 * front the controller listens for audio output changes and the player's cookie store is the
 * process's cookie handler; in the background it stops listening.
 */
public final class PlayerCookieObserver implements DefaultLifecycleObserver {
    public PlayerController owner;

    @Override
    public void onResume(@NonNull LifecycleOwner lifecycleOwner) {
        if (CookieHandler.getDefault() != PlayerController.cookieManager) {
            CookieHandler.setDefault(PlayerController.cookieManager);
        }
        owner.setAudioCapabilitiesListening(true);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner lifecycleOwner) {
        owner.setAudioCapabilitiesListening(false);
    }
}
