// Stand-in for the JW Player SDK's UI group (not served here); only what the app calls.
package com.jwplayer.pub.api;

public enum UiGroup {
    PLAYER_CONTROLS_CONTAINER,
    CONTROLBAR,
    CENTER_CONTROLS,
    OVERLAY,
    NEXT_UP,
    SIDE_SEEK,
    ERROR,
    PLAYLIST,
    CHAPTERS,
    CASTING_MENU,
    SETTINGS_MENU,
    SETTINGS_QUALITY_SUBMENU,
    SETTINGS_CAPTIONS_SUBMENU,
    SETTINGS_AUDIOTRACKS_SUBMENU,
    SETTINGS_PLAYBACK_SUBMENU
}
