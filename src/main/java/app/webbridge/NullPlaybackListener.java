/*
 * Adds no members of its own to the extension-events listener interface it implements.
 */
package app.webbridge;

import listeners.PlayerEventListeners;

public final class NullPlaybackListener implements PlayerEventListeners.ExtensionEvents.Listener {
}
