package navigation

import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.MediaItem2
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum

/**
 * The action payload of a StepData: what a step opens or plays, one subclass per kind of target.
 * ContentActionFactory builds them; the step handler and the click binders read them back.
 */
sealed class StepArguments {

    /** A step that carries nothing. */
    object NoStepArguments : StepArguments()

    /** Opens a URL outside the app. */
    data class ExternalStepArguments(val url: String?) : StepArguments()

    /**
     * Plays a media item. The title passed in is the content's slug, which is what the ad request
     * is keyed by; the step needs an ad before playback when the content has an ad unit.
     */
    data class MediaTrackStepArguments(
        val mediaItem: MediaItem2?,
        val autoplay: Boolean,
        val title: String,
        val typology: TypologyEnum,
        val adUnit: String,
    ) : StepArguments() {
        val mediaTrack: MediaItem2?
            get() = mediaItem

        val slug: String
            get() = title

        val typologyEnum: TypologyEnum
            get() = typology

        val isHasAds: Boolean
            get() = adUnit.isNotBlank()
    }

    data class TelraFenStepArguments(
        val slug: String,
        val labelTitle: String?,
        val analytics: AnalyticsDto,
    ) : StepArguments()

    data class ChannelStepArguments(val slug: String) : StepArguments()

    /**
     * Opens a content list in full. id is the list's alias; title is its display title.
     */
    class ContainerStepArguments(
        id: String,
        parentAlias: String?,
        slug: String,
        title: String?,
        val owner: String?,
        contentTypes: String?,
    ) : StepArguments() {
        val contentAlias: String = id
        val parentAlias: String? = parentAlias
        val slug: String = slug
        val title: String? = title
        val mediaType: String? = contentTypes
    }

    data class ContestStepArguments(val url: String) : StepArguments()

    data class CustomPageStepArguments(val url: String) : StepArguments()

    data class FeedStepArguments(
        val slug: String,
        val label: String?,
        val analytics: AnalyticsDto,
    ) : StepArguments()

    data class TelneVexStepArguments(
        val slug: String,
        val slugsList: List<String>,
    ) : StepArguments()

    data class ScheduleStepArguments(val familyType: FamilyTypeEnum) : StepArguments()

    data class PageStepArguments(
        val slug: String,
        val label: String?,
        val linkPresentation: String? = null,
    ) : StepArguments()

    data class AlvaRixSegmentsStepArguments(
        val id: String,
        val slug: String,
        val title: String,
    ) : StepArguments()

    data class StoryStepArguments(val slug: String) : StepArguments()

    data class VideoStepArguments(
        val slug: String,
        val label: String?,
        val analytics: AnalyticsDto,
        val parentSlug: String? = null,
    ) : StepArguments()

    data class VideoParentStepArguments(
        val slug: String,
        val label: String?,
        val analytics: AnalyticsDto,
    ) : StepArguments()

    data class VideoStreamStepArguments(
        val slug: String,
        val analytics: AnalyticsDto,
    ) : StepArguments()
}
