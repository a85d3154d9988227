/*
 * Controls whether a panel of four option groups is open. setVisible acts only on a real change:
 * it records whether the panel is active outside fullscreen, and it calls reset or clear on the ad
 * player controller depending on the player state. updateGroupStates gathers each group's
 * availability into a map and closes the panel when none is available. A new playlist item or
 * leaving fullscreen closes the panel. unregisterControls uses the listener sources that release
 * nulls, so it must run first.
 */
package app.player;

import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.UiGroup;

import bus.EventHub;
import bus.FullscreenBus;
import bus.AdSchedule;
import config.AdProperties;
import app.controls.AdController;
import app.controls.UiProvider;
import com.jwplayer.pub.api.events.FullscreenEvent;
import events.PlaylistItemEvent;
import app.listeners.PlayerEvents;
import app.ui.ControlsUi;
import app.webbridge.AdPlayerController;
import app.webbridge.PlayerStateProvider;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class PlayerControlsViewModel extends ControlsStateHolder
        implements PlayerEvents.OnFullscreenListener, PlayerEvents.OnPlaylistItemListener, ControlsUi {
    public AdSchedule playlistEvents;
    public FullscreenBus fullscreenEvents;
    public AdPlayerController adPlayerController;
    public PlayerStateProvider playerStateProvider;
    public Handler mainHandler;
    public MutableLiveData anyGroupActive;
    public MutableLiveData fullscreenState;
    public MutableLiveData itemSelected;
    public MutableLiveData selectedQuality;
    public MutableLiveData selectedTitle;
    public MutableLiveData pendingState;
    public MutableLiveData groupStates;
    public PlayerState lastPlayerState;
    public List playlist;
    /**
     * Whether the last change left the panel open outside fullscreen. setVisible compares it with
     * the new such state so that the playlist call runs only when that state flips.
     */
    public boolean wasActive;
    public QualityPresenter primaryGroup;
    public StateObserver primaryGroupObserver;
    public StateObserver primaryGroupEnabledObserver;
    public StateObserver secondaryGroupObserver;
    public StateObserver secondaryGroupEnabledObserver;
    public AudioTracks secondaryGroupModel;
    public CaptionsMenu tertiaryGroupModel;
    public StateObserver tertiaryGroupObserver;
    public StateObserver tertiaryGroupEnabledObserver;
    public PlaybackRateModel playbackRateModel;
    public StateObserver rateGroupObserver;
    public StateObserver rateEnabledObserver;
    public AdController visibilityController;

    public PlayerControlsViewModel(EventHub eventHub) {
        super(eventHub);
    }

    @Override
    public final void release() {
        super.release();
        this.playlistEvents = null;
        this.fullscreenEvents = null;
        this.adPlayerController = null;
        this.playerStateProvider = null;
    }

    @Override
    public final void setVisible(Boolean isEnabled) {
        // Null old or new values count as false, and all of the work below runs only when they
        // differ, so repeated calls with the same value do nothing.
        Boolean enabledValue = (Boolean) this.enabled.getValue();
        boolean oldValue = enabledValue != null ? enabledValue : false;
        boolean newEnabled = isEnabled != null ? isEnabled : false;
        boolean changed = oldValue != newEnabled;
        if (changed) {
            super.setVisible(newEnabled);
            Boolean fullscreenValue = (Boolean) fullscreenState.getValue();
            boolean isFullscreen = fullscreenValue != null ? fullscreenValue : false;
            // An open panel in fullscreen counts as inactive. For example, opening while in
            // fullscreen gives nextState false, so with wasActive false the call below is skipped.
            boolean nextState = isEnabled && !isFullscreen;
            if (nextState != wasActive) {
                io.branch.referral.r_2.r(playlist, nextState);
            }
            fullscreenValue = (Boolean) fullscreenState.getValue();
            isFullscreen = fullscreenValue != null ? fullscreenValue : false;

            // Opening while the player is PLAYING outside fullscreen records PLAYING and resets
            // the ad player controller.
            if (isEnabled && playerStateProvider.getPlayerState() == PlayerState.PLAYING && !isFullscreen) {
                lastPlayerState = playerStateProvider.getPlayerState();
                adPlayerController.reset();
            }
            // clear() runs only if the recorded state is PLAYING. That state is recorded by the
            // branch above or by setup.
            if (!isEnabled && lastPlayerState == PlayerState.PLAYING) {
                adPlayerController.clear();
            }

            visibilityController.setHidden(newEnabled);
            wasActive = nextState;
        }
    }

    /**
     * Checks the four groups in a fixed order and leaves out any group whose availability is still
     * null. For example, quality false and rate true with the others null give a two-entry map and
     * anyGroupActive true.
     */
    public final void updateGroupStates() {
        HashMap stateMap = new HashMap<>();

        UiProvider[] groups = new UiProvider[]{primaryGroup, secondaryGroupModel, tertiaryGroupModel, playbackRateModel};
        Iterator it = Arrays.asList(groups).iterator();
        UiGroup firstSeen = null;
        while (it.hasNext()) {
            UiProvider stateHolder = (UiProvider) it.next();
            Boolean isVisible = (Boolean) stateHolder.getLifecycle().getValue();
            if (isVisible != null) {
                stateMap.put(stateHolder.getUiGroup(), isVisible);
                if (isVisible && firstSeen == null) {
                    firstSeen = stateHolder.getUiGroup();
                }
            }
        }
        boolean isAnyVisible = firstSeen != null;
        anyGroupActive.setValue(isAnyVisible);
        groupStates.setValue(stateMap);
        // With no available group, the panel closes.
        if (!isAnyVisible) {
            setVisible(Boolean.FALSE);
        }
    }

    @Override
    public final void onFullscreen(FullscreenEvent fullscreenEvent) {
        boolean isFs = fullscreenEvent.fullscreen;
        // Leaving fullscreen closes the panel, and entering it leaves the panel as it is.
        // fullscreenState is updated only afterwards.
        if (!isFs) {
            setVisible(Boolean.FALSE);
        }

        fullscreenState.setValue(isFs);
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent event) {
        setVisible(Boolean.FALSE);
    }

    @Override
    public final void setup(AdProperties adProperties) {
        super.setup(adProperties);
        playlistEvents.addListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_ITEM, this);
        fullscreenEvents.addListener(com.longtailvideo.jwplayer.core.a.b.o_2.FULLSCREEN, this);
        // Starts from closed values: no active group, not fullscreen, nothing selected and an
        // empty title.
        anyGroupActive.setValue(Boolean.FALSE);
        fullscreenState.setValue(Boolean.FALSE);
        itemSelected.setValue(Boolean.FALSE);
        selectedQuality.setValue(null);
        selectedTitle.setValue("");
        // Records the player state at setup, so a later close can call clear if playback was
        // already running.
        lastPlayerState = playerStateProvider.getPlayerState();
        Handler handler = mainHandler;
        androidx.activity.d_2 action = new androidx.activity.d_2(this, 22);
        // The posted action runs on a later pass of the handler's looper, after setup has
        // returned.
        handler.post(action);
    }

    @Override
    public final void unregisterControls() {
        super.unregisterControls();
        playlistEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.l_2.PLAYLIST_ITEM, this);
        fullscreenEvents.removeListener(com.longtailvideo.jwplayer.core.a.b.o_2.FULLSCREEN, this);
        // Removes the stored observers from each group's availability and selection LiveData.
        primaryGroup.visibleData.removeObserver(primaryGroupEnabledObserver);
        secondaryGroupModel.hasMultipleTracks.removeObserver(secondaryGroupEnabledObserver);
        playbackRateModel.available.removeObserver(rateEnabledObserver);
        tertiaryGroupModel.visibleData.removeObserver(tertiaryGroupEnabledObserver);
        primaryGroup.selectedData.removeObserver(primaryGroupObserver);
        secondaryGroupModel.selectedData.removeObserver(secondaryGroupObserver);
        playbackRateModel.selectedData.removeObserver(rateGroupObserver);
        tertiaryGroupModel.selectedData.removeObserver(tertiaryGroupObserver);
    }
}
