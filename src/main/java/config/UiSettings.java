package config;

import com.jwplayer.pub.api.UiGroup;

import java.util.HashSet;

/**
 * How the player's own interface shows: whether its controls are on, which of its groups show,
 * how the video is fitted into the view (stretching: "uniform" by default, "fill", "exactfit" or
 * "none") and whether it is drawn on a TextureView rather than a SurfaceView. A copy made from another one serves as its builder (set the flags, hide groups, build).
 */
public class UiSettings {
    public final boolean controls;
    public boolean showOverlay;
    public boolean showControlbar;
    public boolean showCenterControls;
    public boolean showNextUp;
    public boolean showSideSeek;
    public boolean showError;
    public boolean showPlaylist;
    public boolean showSettingsMenu;
    public boolean showQualitySubmenu;
    public boolean showCaptionsSubmenu;
    public boolean showPlaybackSubmenu;
    public boolean showAudioTracksSubmenu;
    public boolean showPlayerControlsContainer;
    public boolean showCastingMenu;
    public boolean showChapters;
    public String stretching = "uniform";
    public boolean useTextureView;

    /** Every group shows when the controls are on, none when they are off. */
    public UiSettings(boolean controls) {
        this.controls = controls;
        showOverlay = showControlbar = showCenterControls = showNextUp = showSideSeek = showError = controls;
        showPlaylist = showSettingsMenu = showQualitySubmenu = showCaptionsSubmenu = showPlaybackSubmenu = controls;
        showAudioTracksSubmenu = showPlayerControlsContainer = showCastingMenu = showChapters = controls;
    }

    public UiSettings(UiSettings from) {
        this.controls = from.controls;
        this.showOverlay = from.showOverlay;
        this.showControlbar = from.showControlbar;
        this.showCenterControls = from.showCenterControls;
        this.showNextUp = from.showNextUp;
        this.showSideSeek = from.showSideSeek;
        this.showError = from.showError;
        this.showPlaylist = from.showPlaylist;
        this.showSettingsMenu = from.showSettingsMenu;
        this.showQualitySubmenu = from.showQualitySubmenu;
        this.showCaptionsSubmenu = from.showCaptionsSubmenu;
        this.showPlaybackSubmenu = from.showPlaybackSubmenu;
        this.showAudioTracksSubmenu = from.showAudioTracksSubmenu;
        this.showPlayerControlsContainer = from.showPlayerControlsContainer;
        this.showCastingMenu = from.showCastingMenu;
        this.showChapters = from.showChapters;
        this.stretching = from.stretching;
        this.useTextureView = from.useTextureView;
    }

    /** Hides the group; a settings submenu hides alone, the settings menu with its submenus. */
    public void hide(UiGroup group) {
        switch (group) {
            case OVERLAY: showOverlay = false; break;
            case CONTROLBAR: showControlbar = false; break;
            case CENTER_CONTROLS: showCenterControls = false; break;
            case NEXT_UP: showNextUp = false; break;
            case SIDE_SEEK: showSideSeek = false; break;
            case ERROR: showError = false; break;
            case PLAYLIST: showPlaylist = false; break;
            case SETTINGS_QUALITY_SUBMENU: showQualitySubmenu = false; break;
            case SETTINGS_CAPTIONS_SUBMENU: showCaptionsSubmenu = false; break;
            case SETTINGS_PLAYBACK_SUBMENU: showPlaybackSubmenu = false; break;
            case SETTINGS_AUDIOTRACKS_SUBMENU: showAudioTracksSubmenu = false; break;
            case SETTINGS_MENU:
                showSettingsMenu = showQualitySubmenu = showCaptionsSubmenu = false;
                showPlaybackSubmenu = showAudioTracksSubmenu = false;
                break;
            case PLAYER_CONTROLS_CONTAINER: showPlayerControlsContainer = false; break;
            case CASTING_MENU: showCastingMenu = false; break;
            case CHAPTERS: showChapters = false; break;
            default: break;
        }
    }

    /** The groups the player shows, one for each flag that is on. */
    public HashSet getDisplayedGroups() {
        HashSet groups = new HashSet();
        boolean[] shown = {showPlayerControlsContainer, showControlbar, showCenterControls, showOverlay, showNextUp,
                showSideSeek, showError, showPlaylist, showChapters, showCastingMenu, showSettingsMenu, showQualitySubmenu,
                showCaptionsSubmenu, showAudioTracksSubmenu, showPlaybackSubmenu};
        UiGroup[] order = {UiGroup.PLAYER_CONTROLS_CONTAINER, UiGroup.CONTROLBAR, UiGroup.CENTER_CONTROLS, UiGroup.OVERLAY,
                UiGroup.NEXT_UP, UiGroup.SIDE_SEEK, UiGroup.ERROR, UiGroup.PLAYLIST, UiGroup.CHAPTERS, UiGroup.CASTING_MENU,
                UiGroup.SETTINGS_MENU, UiGroup.SETTINGS_QUALITY_SUBMENU, UiGroup.SETTINGS_CAPTIONS_SUBMENU,
                UiGroup.SETTINGS_AUDIOTRACKS_SUBMENU, UiGroup.SETTINGS_PLAYBACK_SUBMENU};
        for (int i = 0; i < order.length; i++) {
            if (shown[i]) {
                groups.add(order[i]);
            }
        }
        return groups;
    }

    public UiSettings build() {
        return new UiSettings(this);
    }
}
