/*
 * Routes cast, settings and chapter menu actions to view models held in a UiGroupRegistry, looked
 * up by UiGroup key and cast to the type each method expects. Menu-opening and settings-toggle
 * actions are posted to the registry's handler as Runnables instead of running on the caller's
 * thread. LiveData getters read straight from the looked-up models. CastMenuCallbacks shares
 * openMenu with SettingsCallbacks and getPlaybackStateLiveData with ChapterCallbacks, so the mode
 * fixed at construction decides which menu openMenu opens and which LiveData
 * getPlaybackStateLiveData returns.
 */
package app.controls;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.mediarouter.media.MediaRouter;

import app.player.CastController;
import app.player.ControlsStateHolder;
import app.player.FullscreenViewModel;

import com.jwplayer.pub.api.UiGroup;

/**
 * It's an adapter class that inherits callback interfaces in order to grant access to ui group components.
 * */
public final class CastMenuBridge implements CastMenuCallbacks, SettingsCallbacks, ChapterCallbacks {
    public final int mode;
    public final UiGroupRegistry registry;

    public CastMenuBridge(UiGroupRegistry registry, int mode) {
        this.mode = mode;
        this.registry = registry;
    }

    @Override
    public final void openMenu() {
        // Mode 0 opens the casting menu; every other mode opens the settings menu with the
        // captions submenu pending.
        switch (mode) {
            case 0:
                openMenu0();
                break;
            default:
                openMenu1();
                break;
        }
    }

    private void openMenu0() {
        ControlsStateHolder menu = (ControlsStateHolder) registry.menus.get(UiGroup.CASTING_MENU);
        // SubmenuOpener mode 0 only enables the menu, and posting defers that to the handler's
        // looper thread.
        registry.handler.post(new SubmenuOpener(menu, 0));
    }

    private void openMenu1() {
        ControlsStateHolder menu = (ControlsStateHolder) registry.menus.get(UiGroup.SETTINGS_MENU);
        // SubmenuOpener mode 1 also sets the captions submenu as pending, so the SETTINGS_MENU
        // entry must be a PlayerControlsViewModel.
        registry.handler.post(new SubmenuOpener(menu, 1));
    }

    @Override
    public final void openSettingsMenu() {
        ControlsStateHolder menu = (ControlsStateHolder) registry.menus.get(UiGroup.SETTINGS_MENU);
        // Mode 2 falls into SubmenuOpener's default branch, which selects the playback submenu
        // instead of captions.
        registry.handler.post(new SubmenuOpener(menu, 2));
    }

    @Override
    public final MutableLiveData getCastStatusLiveData() {
        return ((CastController) registry.menus.get(UiGroup.CASTING_MENU)).connectionState;
    }

    @Override
    public final boolean isSettingsChecked() {
        Boolean currentEnabledFlag = (Boolean) ((ControlsStateHolder) registry.menus.get(UiGroup.SETTINGS_MENU)).enabled.getValue();
        // A null value, as before any value has been set, reads as unchecked instead of throwing
        // on unboxing.
        return currentEnabledFlag != null ? currentEnabledFlag.booleanValue() : false;
    }

    @Override
    public final LiveData getPlaybackStateLiveData() {
        switch (mode) {
            case 0:
                // Mode 0 reports cast availability from the casting menu; other modes read the
                // playback state of the chapters model.
                return ((CastController) registry.menus.get(UiGroup.CASTING_MENU)).castAvailable;
            default:
                return ((FullscreenViewModel) registry.getMenu(UiGroup.CHAPTERS)).getPlaybackState();
        }
    }

    @Override
    public final void setSettingsEnabled(boolean flag) {
        ControlsStateHolder menu = (ControlsStateHolder) registry.menus.get(UiGroup.SETTINGS_MENU);
        // The new flag is applied inside a Runnable posted to the handler, like the open actions,
        // so it takes effect on the handler's thread.
        registry.handler.post(new com.google.android.exoplayer2.audio.a_2(2, menu, flag));
    }

    @Override
    public final void disconnectCast() {
        CastController menu = (CastController) registry.menus.get(UiGroup.CASTING_MENU);
        // When casting is not available nothing changes. Otherwise the route is unselected and the
        // connection state, device name and enabled flag are reset in one pass.
        if (menu.isCastAvailable()) {
            menu.mediaRouter.unselect(1);
            menu.connectionState.setValue(com.jwplayer.ui.b.a_2.DISCONNECTED);
            menu.connectedDeviceName.setValue(null);
            menu.setEnabled(Boolean.FALSE);
        }
    }

    @Override
    public final MutableLiveData getCastConnectionLiveData() {
        return ((CastController) registry.menus.get(UiGroup.CASTING_MENU)).connectedDeviceName;
    }

    @Override
    public final void clearChapters() {
        ((FullscreenViewModel) registry.getMenu(UiGroup.CHAPTERS)).clear();
    }

    @Override
    public final LiveData getChaptersLiveData() {
        return ((FullscreenViewModel) registry.getMenu(UiGroup.CHAPTERS)).getChapters();
    }
}
