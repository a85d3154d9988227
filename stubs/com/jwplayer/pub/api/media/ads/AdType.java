// Stand-in for the JW Player SDK's AdType (not served here); only what the app calls.
package com.jwplayer.pub.api.media.ads;

public enum AdType {
    LINEAR;

    /** The type whose name matches, ignoring case ("linear" gives LINEAR); null for any other name. */
    public static AdType valueByName(String name) {
        for (AdType type : values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }
}
