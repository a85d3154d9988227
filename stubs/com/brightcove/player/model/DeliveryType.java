// Stand-in for the Brightcove Player SDK's com.brightcove.player.model.DeliveryType (SDK not served here).
package com.brightcove.player.model;

public enum DeliveryType {
    HLS,
    MP4
}
