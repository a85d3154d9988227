// Stand-in for the JW Player SDK's UiConfig.Builder, under the shrunk name ce.l_2 (not served here);
// only what the app calls: b() hides every group, d(group) shows one, a() builds the app's UiSettings.
package ce;

import com.jwplayer.pub.api.UiGroup;

import config.UiSettings;

public class l_2 {
    private final UiSettings config = new UiSettings(true);

    public l_2 b() {
        config.showOverlay = false;
        config.showControlbar = false;
        config.showCenterControls = false;
        config.showNextUp = false;
        config.showSideSeek = false;
        config.showError = false;
        config.showPlaylist = false;
        config.showSettingsMenu = false;
        return this;
    }

    public l_2 d(UiGroup group) {
        switch (group) {
            case OVERLAY: config.showOverlay = true; break;
            case CONTROLBAR: config.showControlbar = true; break;
            case CENTER_CONTROLS: config.showCenterControls = true; break;
            case NEXT_UP: config.showNextUp = true; break;
            case SIDE_SEEK: config.showSideSeek = true; break;
            case ERROR: config.showError = true; break;
            case PLAYLIST: config.showPlaylist = true; break;
            case SETTINGS_MENU: config.showSettingsMenu = true; break;
            default: break;
        }
        return this;
    }

    public UiSettings a() {
        return new UiSettings(config);
    }
}
