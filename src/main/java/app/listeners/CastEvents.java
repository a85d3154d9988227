package app.listeners;

import events.AdPodEvent;
import events.EventListener2;

/**
 * Listener of the player's cast events as the control models take them.
 */
public interface CastEvents {
    interface OnCastListener extends EventListener2 {
        void autostopPrompt(AdPodEvent event);
    }
}
