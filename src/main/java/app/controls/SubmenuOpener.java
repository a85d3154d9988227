/*
 * Runnable, posted to a handler, that enables a menu holder and, depending on mode, marks which
 * settings submenu should appear. Mode 0 only enables the menu. Mode 1 also sets the captions
 * submenu as pending, and any other mode sets the playback submenu. Both of those branches cast
 * the holder to PlayerControlsViewModel.
 */
package app.controls;

import app.player.ControlsStateHolder;
import app.player.PlayerControlsViewModel;

import com.jwplayer.pub.api.UiGroup;

/**
 * Opens submenu
 */
public final class SubmenuOpener implements Runnable {
    public final int mode;
    public final ControlsStateHolder menu;

    public SubmenuOpener(ControlsStateHolder menu, int mode) {
        this.mode = mode;
        this.menu = menu;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        ControlsStateHolder menu = this.menu;
        // Every branch enables the menu before setting pendingState, so the menu is already
        // enabled when the pending submenu changes.
        switch (mode) {
            case 0:
                menu.setEnabled(Boolean.TRUE);
                return;
            case 1:
                {
                    menu.setEnabled(Boolean.TRUE);
                    PlayerControlsViewModel m = (PlayerControlsViewModel) menu;
                    UiGroup group = UiGroup.SETTINGS_CAPTIONS_SUBMENU;
                    m.pendingState.setValue(group);
                    return;
                }
            default:
                {
                    menu.setEnabled(Boolean.TRUE);
                    PlayerControlsViewModel m = (PlayerControlsViewModel) menu;
                    UiGroup group = UiGroup.SETTINGS_PLAYBACK_SUBMENU;
                    m.pendingState.setValue(group);
                    return;
                }
        }
    }
}
