/*
 * Tracks whether the player is playing by observing the shared view model's LiveData once
 * addObserver is called; until then `playing` stays false. Every change is stored and signalled on
 * a shared flow. `canPlay` uses that stored state to report whether a given item is both the
 * current track and playing.
 */
package app.player.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.sydarix.qub.common.media.dto.MediaItem2
import com.sydarix.qub.common.media.dto.library.ContentDto
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import player3.ContentSelector
import player3.TrackPlayer

class PlayingStateServiceImpl(
    private val playerSharedViewModel: PlayerSharedViewModel,
    private val queuePlayerService: TrackPlayer
) : ContentSelector {

    private var playing = false
    /**
     * Has no replay, so a change emitted while nobody collects is lost.
     */
    private val playingChanges = MutableSharedFlow<Boolean>()


    override fun addObserver(lifecycleOwner: LifecycleOwner) {
        playerSharedViewModel.isPlayingLiveData.observe(lifecycleOwner) { isPlayingEvent ->
            notifyPlayingChange(lifecycleOwner, isPlayingEvent)
        }
    }

    /**
     * Each LiveData event launches on the owner's scope and compares against the last stored
     * state. For example, false then true emits true, and true then false also emits true, so
     * collectors must call canPlay for the actual state.
     */
    fun notifyPlayingChange(lifecycleOwner: LifecycleOwner, isPlayingEvent: Boolean) {
            lifecycleOwner.lifecycleScope.launch {
                // Only a change of the playing state is announced
                if (isPlayingEvent != playing) {
                    playing = isPlayingEvent
                    playingChanges.emit(true)
                }
                playing = isPlayingEvent
            }
    }

    override fun canPlay(contentDto: ContentDto?): Boolean {
        if (contentDto is MediaItem2) {
            // A current track that is not ContentDto becomes null, so the id check fails and the
            // method returns false.
            val playingContent = queuePlayerService.getCurrentTrack() as? ContentDto
            if (playingContent?.id == contentDto.id) {
                if (playing == true) {
                    return true
                }
            }
        }
        return false
    }

    override fun observeContent(): SharedFlow<Boolean> {
        return playingChanges.asSharedFlow()
    }

}
