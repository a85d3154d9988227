/*
 * Maps each UiGroup constant's ordinal to a fixed case number from 1 to 15, so switch statements
 * over UiGroup can branch on stable numbers whatever order the enum declares its constants in. The
 * array is sized from UiGroup.values() when the class initializes, and the static block fills it
 * once. The ordinal of any constant not listed keeps the default 0, which matches no case.
 */
package app.controls;

import com.jwplayer.pub.api.UiGroup;

/**
 * Ordinal lookup table used when switching over {@link UiGroup} values.
 */
public abstract class UiGroupOrdinals {
    /**
     * Indexed by UiGroup.ordinal(). The slot at CASTING_MENU's ordinal holds 14 and the one at
     * CHAPTERS' holds 15, whatever those ordinals are.
     */
    public static final int[] $SwitchMap$com$jwplayer$pub$api$UiGroup = new int[UiGroup.values().length];

    static {
        // Each assignment has its own try, so a constant missing from the UiGroup present at
        // runtime throws NoSuchFieldError and skips only its own entry; the rest are still filled.
        try {
            $SwitchMap$com$jwplayer$pub$api$UiGroup[UiGroup.OVERLAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$UiGroup[UiGroup.CONTROLBAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$UiGroup[UiGroup.CENTER_CONTROLS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$UiGroup[UiGroup.NEXT_UP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$UiGroup[UiGroup.SIDE_SEEK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$UiGroup[UiGroup.ERROR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$UiGroup[UiGroup.PLAYLIST.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$UiGroup[UiGroup.SETTINGS_MENU.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$UiGroup[UiGroup.SETTINGS_QUALITY_SUBMENU.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$UiGroup[UiGroup.SETTINGS_CAPTIONS_SUBMENU.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$UiGroup[UiGroup.SETTINGS_PLAYBACK_SUBMENU.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$UiGroup[UiGroup.SETTINGS_AUDIOTRACKS_SUBMENU.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$UiGroup[UiGroup.PLAYER_CONTROLS_CONTAINER.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$UiGroup[UiGroup.CASTING_MENU.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$UiGroup[UiGroup.CHAPTERS.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
    }
}
