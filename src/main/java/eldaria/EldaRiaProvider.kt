package eldaria

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session2.SessionRepository
import app.speaker.SpeakerSelector
import app.speaker.SpeakerSupportPolicy
import app.speaker2.SpeakerAvailabilityProvider
import com.sydarix.qub.common.media.player.SpeakerType
import com.sydarix.qub.media.speaker.SpeakerItem
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The speakers menu: mirrors the provider's speakers, the active one and the end of discovery, and routes the
 * user's choice to the selector.
 */
class EldaRiaProvider(
    private val speakerAvailabilityProvider: SpeakerAvailabilityProvider,
    private val speakerSelector: SpeakerSelector,
    private val speakerSupportPolicy: SpeakerSupportPolicy,
    private val sessionRepository: SessionRepository,
) : ViewModel() {

    private val _currentSpeaker = MutableLiveData<SpeakerItem>()
    val currentSpeaker: LiveData<SpeakerItem> = _currentSpeaker

    private val _speakers = MutableLiveData<List<SpeakerItem>>()
    val speakers: LiveData<List<SpeakerItem>> = _speakers

    /**
     * True once discovery is over, which hides the progress bar.
     */
    private val _isDiscoveryFinished = MutableLiveData<Boolean>()
    val isDiscoveryFinished: LiveData<Boolean> = _isDiscoveryFinished

    private val _castRouteRequest = MutableLiveData<Boolean>()
    val castRouteRequest: LiveData<Boolean> = _castRouteRequest

    private val _bluetoothUnavailable = MutableLiveData<SpeakerItem>()
    val bluetoothUnavailable: LiveData<SpeakerItem> = _bluetoothUnavailable

    private val _chromecastUnavailable = MutableLiveData<SpeakerItem>()
    val chromecastUnavailable: LiveData<SpeakerItem> = _chromecastUnavailable

    init {
        viewModelScope.launch {
            speakerAvailabilityProvider.items.collect { _speakers.value = it }
        }
        viewModelScope.launch {
            speakerAvailabilityProvider.selectedItem.filterNotNull().collect { _currentSpeaker.value = it }
        }
        viewModelScope.launch {
            speakerAvailabilityProvider.discoveryFinished.collect { _isDiscoveryFinished.value = it }
        }
        speakerAvailabilityProvider.start(viewModelScope)
    }

    /**
     * A guest has no cast route: choosing a cast speaker only closes the menu.
     */
    fun needsCastRoute(): Boolean = !sessionRepository.isLoggedIn()

    /**
     * An item that lacks what selecting it needs (a Bluetooth address, a cast route) reports its kind as
     * unavailable instead. A selected cast speaker closes the menu.
     */
    fun selectSpeaker(speakerItem: SpeakerItem) {
        if (!speakerSupportPolicy.isSupported(speakerItem)) {
            when (speakerItem.type) {
                SpeakerType.BLUETOOTH -> _bluetoothUnavailable.value = speakerItem
                SpeakerType.CAST -> _chromecastUnavailable.value = speakerItem
                SpeakerType.DEVICE -> Unit
            }
            return
        }
        speakerSelector.select(speakerItem)
        if (speakerItem.type == SpeakerType.CAST) {
            _castRouteRequest.value = true
        }
    }

    override fun onCleared() {
        speakerAvailabilityProvider.dispose()
        super.onCleared()
    }
}
