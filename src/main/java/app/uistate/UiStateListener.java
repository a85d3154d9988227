/*
 * Translates player and ad events into a single UiState held in LiveData. Setup and idle give
 * IDLE, buffering gives LOADING, pause gives PAUSED and completion gives COMPLETE; ad start and ad
 * break end give PLAYING, while errors and ad stop give ERROR. adBreakActive is raised when a
 * break starts and cleared by the break's end, by setup and by a new playlist item.
 */
package app.uistate;

import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.UiState;

import com.jwplayer.pub.api.events.AdBreakEndEvent;
import events.AdBreakEvent;
import events.AdStartEvent;
import events.AdStopEvent;
import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import events.PlaybackErrorEvent;
import events.PlaylistItemEvent;

import listeners.AdEventListeners;
import listeners.AdEventTypes;

import setup.SetupEvent;

public final class UiStateListener implements com.jwplayer.b.a.a.a_2.b_2, AdEventListeners.OnAdBreakStartListener,
        AdEventListeners.OnAdStopListener, AdEventTypes.OnAdStartListener, AdEventTypes.OnCompleteListener,
        AdEventTypes.OnIdleListener, AdEventTypes.OnBufferListener, AdEventTypes.OnAdBreakEndListener,
        AdEventTypes.OnErrorListener, AdEventTypes.OnPlaylistItemListener, AdEventTypes.OnPauseListener {
    public boolean adBreakActive;
    /**
     * Written with setValue, which LiveData allows only on the main thread.
     */
    public MutableLiveData stateHolder;

    @Override // com.jwplayer.b.a.a.a_2.b_2
    public final void Q(SetupEvent setupEvent) {
        // Setup resets both the state and the ad break flag.
        this.stateHolder.setValue(UiState.IDLE);
        this.adBreakActive = false;
    }

    @Override // listeners.AdEventTypes.OnBufferListener
    public final void onBuffer(BufferEvent bufferEvent) {
        this.stateHolder.setValue(UiState.LOADING);
    }

    @Override // listeners.AdEventTypes.OnAdBreakEndListener
    public final void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent) {
        this.adBreakActive = false;
        // The end of a break sets the UI to PLAYING directly, not to the state that held before
        // the break.
        this.stateHolder.setValue(UiState.PLAYING);
    }

    @Override // listeners.AdEventTypes.OnPauseListener
    public final void onPause(PauseEvent pauseEvent) {
        this.stateHolder.setValue(UiState.PAUSED);
    }

    @Override // listeners.AdEventTypes.OnCompleteListener
    public final void onComplete() {
        this.stateHolder.setValue(UiState.COMPLETE);
    }

    @Override // listeners.AdEventListeners.OnAdBreakStartListener
    public final void onAdBreakStart(AdBreakEvent adBreakEvent) {
        // Marks the break without changing the UI state, which changes when an ad starts.
        this.adBreakActive = true;
    }

    @Override // listeners.AdEventListeners.OnAdStopListener
    public final void onAdStop(AdStopEvent adStopEvent) {
        // An ad stop is handled as an error state, the same as a playback error.
        this.stateHolder.setValue(UiState.ERROR);
    }

    @Override // listeners.AdEventTypes.OnIdleListener
    public final void onIdle() {
        this.stateHolder.setValue(UiState.IDLE);
    }

    @Override // listeners.AdEventTypes.OnErrorListener
    public final void onError(PlaybackErrorEvent errorEvent) {
        this.stateHolder.setValue(UiState.ERROR);
    }

    @Override // listeners.AdEventTypes.OnAdStartListener
    public final void onAdStart(AdStartEvent adStartEvent) {
        this.stateHolder.setValue(UiState.PLAYING);
    }

    @Override // listeners.AdEventTypes.OnPlaylistItemListener
    public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        // A new playlist item clears any break flag left from the previous item and leaves the UI
        // state untouched.
        this.adBreakActive = false;
    }
}
