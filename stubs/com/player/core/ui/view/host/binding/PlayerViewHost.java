// Stand-in for com.player.core.ui.view.host.binding.PlayerViewHost, a type of an unknown third-party
// player library (com.player.*, no artifact known, not served here); the app only holds references of it.
package com.player.core.ui.view.host.binding;

public interface PlayerViewHost {
}
