package channel;

import app.webbridge.MobileSdkBridge;

/**
 * The channel through which the player's providers and controller report to the web player: the
 * mobile SDK bridge's events.
 */
public final class ChannelApi {
    public final MobileSdkBridge bridge;

    public ChannelApi(MobileSdkBridge bridge) {
        this.bridge = bridge;
    }
}
