package platform;

import app.webbridge.AdPlayerController;
import eventsources.AdBreakSource;
import bus.SetupBus;
import web.PlayerWebView;

/**
 * Ties the web player to its controller and to the advertising and general sources of the player
 * it belongs to.
 */
public final class OriginManager {
    public final PlayerWebView webView;
    public final AdPlayerController controller;
    public final AdBreakSource advertisingEvents;
    public final SetupBus setupEvents;

    public OriginManager(PlayerWebView webView, AdPlayerController controller, AdBreakSource advertisingEvents,
            SetupBus setupEvents) {
        this.webView = webView;
        this.controller = controller;
        this.advertisingEvents = advertisingEvents;
        this.setupEvents = setupEvents;
    }
}
