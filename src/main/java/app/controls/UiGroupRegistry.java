/*
 * Shared holder of menus, event sources, a handler and player services that the controls code
 * reads; menus maps each UiGroup to its menu holder. handleEvent stores the latest Player2.
 * updateControls wraps that player in a controls event and dispatches it to both event sources.
 * When showing controls, it then enables the toggleable menus and may restart the controls
 * timeout.
 */
package app.controls;

import android.os.Handler;

import androidx.mediarouter.media.MediaRouter;

import controlstate.ControlState;
import eventmapping.EventSources;
import events.ControlsEvent;
import app.player.ControlsStateHolder;
import app.player.PlayerPresenter;
import app.player.ToggleControl;
import app.player.api.Player2;
import app.thumbnails.ThumbnailProvider;
import eventsource.MainThreadPoster;
import app.uistate.UiStateListener;
import app.webbridge.AdPlayerController;

import com.google.android.gms.cast.framework.SessionManager;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.UiState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;


public final class UiGroupRegistry implements Player2.PlayerListener {
    public HashMap menus;
    public ArrayList items;
    public MainThreadPoster tracker;
    public AdPlayerController adPlayer;
    public AdController controls;
    public UiStateListener state;
    public EventSources secondaryEvents;
    public EventSources primaryEvents;
    public Handler handler;
    public ThumbnailProvider thumbnails;
    public ControlState catalog;
    public Player2 player;
    public MediaRouter mediaRouter;
    public SessionManager castSessionManager;

    /**
     * Returns null instead of failing when the group has no entry, so callers need the group to be
     * registered or must check the result.
     */
    public final ControlsStateHolder getMenu(UiGroup group) {
        HashMap menus = this.menus;
        if (menus.containsKey(group)) {
            return (ControlsStateHolder) menus.get(group);
        }
        return null;
    }

    public final void updateControls(boolean show) {
        // The event is built from the player last stored by handleEvent.
        ControlsEvent event = new ControlsEvent(player, show);
        primaryEvents.controls.dispatch(com.longtailvideo.jwplayer.core.a.b.f_2.CONTROLS, event);
        secondaryEvents.controls.dispatch(com.longtailvideo.jwplayer.core.a.b.f_2.CONTROLS, event);
        // Hiding only dispatches the events. Showing also re-enables menus, but not while an ad
        // break is active.
        if (show) {
            if (state.adBreakActive) {
                return;
            }
            UiState uiState = (UiState) state.stateHolder.getValue();
            // Only PLAYING, PAUSED and LOADING count as active. Any other state, including a null
            // value, leaves PlayerPresenter menus unchanged.
            boolean active = uiState == UiState.PLAYING || uiState == UiState.PAUSED || uiState == UiState.LOADING;
            HashMap menus = this.menus;
            Iterator iterator = menus.keySet().iterator();
            while (iterator.hasNext()) {
                // Only holders that are ToggleControl get enabled; other entries in the map are
                // skipped.
                ControlsStateHolder menu = (ControlsStateHolder) menus.get(iterator.next());
                // Presenters are only shown while a session is active
                if (!(menu instanceof PlayerPresenter && !active) && (menu instanceof ToggleControl)) {
                    ((ToggleControl) menu).setEnabled(Boolean.TRUE);
                }
            }
            // The timeout restarts only in PLAYING, not in PAUSED or LOADING.
            if (uiState == UiState.PLAYING) {
                controls.restartTimeout();
            }
        }
    }

    @Override
    public final void handleEvent(Player2 bridge) {
        player = bridge;
    }
}
