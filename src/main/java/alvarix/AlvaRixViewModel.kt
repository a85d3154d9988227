/*
 * Loads one AlvaRixDto by slug through the use case and holds it in alvaRix, from which the image,
 * label, description and segment LiveData are derived by the mapper objects. The audio flag is
 * read once when the model is built. Segment-based answers (hasStreamableAudio, getPlayableItems)
 * read segments.value, which map only fills while getSegments has an active observer after a
 * successful load; otherwise they see no segments.
 */
package alvarix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.MediaItem2
import com.sydarix.qub.common.media.dto.AlvaRixDto
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.toolbox.BaseViewModel
import com.sydarix.qub.toolbox.Event2
import app.features.MoreMenuFeature
import app.feature.FeatureChecker
import kotlinx.coroutines.launch
import app.content3.BackgroundImageSelector
import usecase.GetEntityDetailsWithProgressionUseCase

class AlvaRixViewModel(
    private val getEntityDetailsWithProgressionUseCase: GetEntityDetailsWithProgressionUseCase,
    featureFlagService: FeatureChecker
) :
    BaseViewModel() {

    private val alvaRix = MutableLiveData<AlvaRixDto>()
    private val imageUrl = alvaRix.map(ImageMapper)
    private val label = alvaRix.map(LabelMapper)
    private val description = alvaRix.map(DescriptionMapper)
    private val segments = alvaRix.map(SegmentsMapper)

    private suspend fun requestAlvaRix(slug: String): CommonResult<AlvaRixDto>? {
        return getEntityDetailsWithProgressionUseCase.execute(slug)
    }

    /**
     * Read only at construction, so a flag change afterwards is not reflected in isAudioEnabled.
     */
    private val audioEnabled = featureFlagService.isFeatureEnabled(MoreMenuFeature(TypologyEnum.AUDIO))

    val isAudioEnabled: Boolean get() = audioEnabled

    fun load(slug: String) {
        // Once data is set, later calls do nothing, even with a different slug.
        if(alvaRix.value == null) {
            viewModelScope.launch {
                val resource = requestAlvaRix(slug)
                // A null result or any non-success status posts an error event, whose exception
                // may be null; a success with null data changes nothing.
                if(resource?.status == Status.SUCCESS) {
                    resource.data?.let {  alvaRix.value = it }
                } else {
                    errorLiveData.value = Event2(resource?.exception)
                }
            }
        }
    }

    private object ImageMapper : (AlvaRixDto) -> String? {
        override fun invoke(source: AlvaRixDto): String? {
            // No images gives a null URL rather than a fallback.
            return source.images?.let { BackgroundImageSelector.select(it, AspectRatioIdentifier.LARGE) }
        }
    }

    private object LabelMapper : (AlvaRixDto) -> String {
        override fun invoke(source: AlvaRixDto): String {
            return source.label.orEmpty()
        }
    }

    private object DescriptionMapper : (AlvaRixDto) -> String {
        override fun invoke(source: AlvaRixDto): String {
            return source.description.orEmpty()
        }
    }

    private object SegmentsMapper : (AlvaRixDto) -> List<AudioDto>? {
        override fun invoke(source: AlvaRixDto): List<AudioDto>? {
            return source.segments
        }
    }

    fun getAlvaRix(): MutableLiveData<AlvaRixDto> = alvaRix
    fun getImageUrl(): LiveData<String?> = imageUrl
    fun getLabel(): LiveData<String> = label
    fun getDescription(): LiveData<String> = description
    fun getSegments(): LiveData<List<AudioDto>?> = segments

    val hasStreamableAudio: Boolean
        get() = segments.value?.any { it.streamable } ?: false

    // Keeps only the segments activated after the given audio, which is then put first.
    fun getPlayableItems(audioDto: AudioDto?): List<MediaItem2> =
        segments.value
            .orEmpty()
            .filter { segment ->
                val playedActivation = audioDto?.activationDateTime
                // Example: segments A(t1), B(t2), C(t3) with audioDto B keeps only C, and the list
                // becomes [B, C]. With a null audioDto every segment is kept in order.
                segment != audioDto &&
                    (playedActivation == null || segment.activationDateTime?.isAfter(playedActivation) == true)
            }
            .toMutableList<MediaItem2>()
            .also { mutableList ->
                if (audioDto != null) {
                    // Added even when audioDto is not one of the segments.
                    mutableList.add(0, audioDto)
                }
            }
}
