/*
 * Maps content DTOs to StepData objects, each giving three views of the same tap: the
 * StepArguments from getAction, the StepType from getType and the NavDirections route from
 * getDestination. createContentStep dispatches on the DTO's runtime class. Simple kinds get
 * anonymous StepData objects here. Richer kinds go to separate action classes, which receive this
 * factory and call back into its internal to...Target builders for their arguments. The factory
 * holds no state, so each call builds fresh objects, and the returned steps compute their values
 * only when their methods are called.
 */
package navigation

import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.TelraFenDto
import com.sydarix.qub.common.media.dto.AudioStreamDto
import com.sydarix.qub.common.media.dto.BookDto
import com.sydarix.qub.common.media.dto.ChannelDto
import com.sydarix.qub.common.media.dto.ContestDto
import com.sydarix.qub.common.media.dto.CustomPageDto
import com.sydarix.qub.common.media.dto.ExternalLinkPresentationDto
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.TelneVexDto
import com.sydarix.qub.common.media.dto.LinkPresentationDto
import com.sydarix.qub.common.media.dto.MediaItem2
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.AlvaRixDto
import com.sydarix.qub.common.media.dto.SourceReferenceDto
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.AdventCalendarNavigationDirections
import com.sydarix.qub.toolbox.CatchUpNavDirections
import com.sydarix.qub.toolbox.CustomPageNavDirections
import com.sydarix.qub.toolbox.ScheduleNavigationDirections
import com.sydarix.qub.toolbox.multicontent.navigation.StepType
import app.custompage.CustomIdFilter
import androidx.compose.runtime.internal.StabilityInferred
import app.page.LinkFactory
import navigation.StepArguments.TelraFenStepArguments
import navigation.StepArguments.ChannelStepArguments
import navigation.StepArguments.ContainerStepArguments
import navigation.StepArguments.ContestStepArguments
import navigation.StepArguments.CustomPageStepArguments
import navigation.StepArguments.ExternalStepArguments
import navigation.StepArguments.FeedStepArguments
import navigation.StepArguments.TelneVexStepArguments
import navigation.StepArguments.MediaTrackStepArguments
import navigation.StepArguments.NoStepArguments
import navigation.StepArguments.PageStepArguments
import navigation.StepArguments.AlvaRixSegmentsStepArguments
import navigation.StepArguments.ScheduleStepArguments
import navigation.StepArguments.StoryStepArguments
import navigation.StepArguments.VideoParentStepArguments
import navigation.StepArguments.VideoStepArguments
import navigation.StepArguments.VideoStreamStepArguments
import app.ui.utils.ensureWwwHost
import androidx.navigation.NavDirections

/**
 * Holds no fields, so one instance can back any number of action objects at once.
 */
@StabilityInferred(parameters = 0)
class ContentActionFactory: NavigationStepFactory {

    /**
     * Audio is a PLAY step whose arguments come from toAudioTarget and whose route is
     * EmptyStepArguments.
     */
    private fun audioAction(dto: AudioDto) = object : StepData {
        override fun getAction(): StepArguments = toAudioTarget(dto)
        override fun getType(): StepType = StepType.PLAY
        override fun getDestination(): NavDirections = EmptyStepArguments()
    }

    /**
     * TelraFenAction receives this factory and calls back into toTelraFenTarget for its arguments,
     * as do the other action classes created below.
     */
    private fun telraFenAction(dto: TelraFenDto) = TelraFenAction(dto, this)

    /**
     * Same shape as the audio step; the stream DTO goes through toAudioStreamTarget with autoplay
     * on.
     */
    private fun audioStreamAction(dto: AudioStreamDto) = object : StepData {
        override fun getAction(): StepArguments = toAudioStreamTarget(dto)
        override fun getType(): StepType = StepType.PLAY
        override fun getDestination(): NavDirections = EmptyStepArguments()
    }

    /**
     * Books are EXTERNAL steps whose arguments carry only the book URL.
     */
    private fun bookAction(dto: BookDto) = object : StepData {
        override fun getAction(): StepArguments = toBookTarget(dto)
        override fun getType(): StepType = StepType.EXTERNAL
        override fun getDestination(): NavDirections = EmptyStepArguments()
    }

    private fun channelAction(dto: ChannelDto) = ChannelAction(dto, this)

    private fun contestAction(dto: ContestDto) = ContestAction(dto, this)

    /**
     * The route gets the slug, the label with null turned into an empty string, and the custom id;
     * the step type is chosen from that same custom id.
     */
    private fun customPageAction(dto: CustomPageDto) = object : StepData {
        override fun getDestination(): NavDirections = CustomPageNavDirections.toCustomPage(dto.slug, dto.label.orEmpty(), dto.customId)
        override fun getAction(): StepArguments = toCustomPageTarget(dto)
        override fun getType(): StepType = dto.customPageStepType()
    }

    /**
     * Same EXTERNAL shape as the book step, carrying only the link URL.
     */
    private fun externalLinkAction(dto: ExternalLinkPresentationDto) = object : StepData {
        override fun getAction(): StepArguments = toExternalLinkTarget(dto)
        override fun getType(): StepType = StepType.EXTERNAL
        override fun getDestination(): NavDirections = EmptyStepArguments()
    }

    private fun feedAction(dto: FeedDto) = FeedAction(dto, this)

    private fun telneVexAction(dto: TelneVexDto) = TelneVexAction(dto, this)

    /**
     * The route, the arguments and the type are all chosen by link name, so this one DTO class can
     * yield a schedule, a page, a player or nothing.
     */
    private fun linkPresentationAction(dto: LinkPresentationDto) = object : StepData {
        override fun getDestination(): NavDirections = toLinkDestination(dto)
        override fun getAction(): StepArguments = toLinkPresentationTarget(dto)
        override fun getType(): StepType = dto.linkPresentationStepType()
    }

    private fun pageAction(dto: PageDto) = PageAction(dto, this)

    /**
     * This PLAY form goes through toAlvaRixAudioTarget; createAlvaRixStep gives the NAVIGATE form
     * from AlvaRixAction instead.
     */
    private fun alvaRixAction(dto: AlvaRixDto) = object : StepData {
        override fun getAction(): StepArguments = toAlvaRixAudioTarget(dto)
        override fun getType(): StepType = StepType.PLAY
        override fun getDestination(): NavDirections = EmptyStepArguments()
    }

    /**
     * Public and ungated: unlike createSourceStep, it builds the step without checking
     * allowSourceRedirection.
     */
    fun sourceReferenceAction(sourceReferenceDto: SourceReferenceDto): StepData = SourceReferenceAction(sourceReferenceDto, this)

    private fun storyAction(dto: StoryDto) = StoryAction(dto, this)

    private fun videoAction(dto: VideoDto) = VideoAction(dto, this)

    private fun videoParentAction(dto: VideoParentDto) = VideoParentAction(dto, this)

    private fun videoStreamAction(dto: VideoStreamDto) = VideoStreamAction(dto, this)

    /**
     * A content list is a NAVIGATE step whose container arguments come from toContentListTarget;
     * its route is EmptyStepArguments.
     */
    private fun contentListAction(dto: ContentListDto) = object: StepData {
        override fun getAction(): StepArguments = toContentListTarget(dto)
        override fun getType(): StepType = StepType.NAVIGATE
        override fun getDestination(): NavDirections = EmptyStepArguments()
    }

    /**
     * A custom page whose custom id CustomIdFilter reports as mobile notifications yields
     * NOTIFICATIONS_SETTINGS; every other custom page yields NAVIGATE.
     */
    private fun CustomPageDto.customPageStepType() = when {
        CustomIdFilter.isMobileNotifications(customId) -> {
            StepType.NOTIFICATIONS_SETTINGS
        }
        else -> StepType.NAVIGATE
    }

    /**
     * Only the QUB_RADIO_DIRECT link name yields PLAY, matching the one name
     * toLinkPresentationTarget turns into a media track; any other name, including null, yields
     * NAVIGATE.
     */
    private fun LinkPresentationDto.linkPresentationStepType() = when {
        (linkName == "QUB_RADIO_DIRECT") -> {
            StepType.PLAY
        }
        else -> StepType.NAVIGATE
    }

    /**
     * The first branch whose type check matches wins, so if one DTO class extends another, the
     * earlier branch takes it. A DTO matching no branch becomes ExternalStep. Example: an AudioDto
     * yields a PLAY step whose arguments autoplay that track.
     */
    override fun createContentStep(contentDto: ContentDto) : StepData = when(contentDto) {
        is AudioDto -> audioAction(contentDto)
        is TelraFenDto -> telraFenAction(contentDto)
        is AudioStreamDto -> audioStreamAction(contentDto)
        is BookDto -> bookAction(contentDto)
        is ChannelDto -> channelAction(contentDto)
        is ContentListDto -> contentListAction(contentDto)
        is ContestDto -> contestAction(contentDto)
        is CustomPageDto -> customPageAction(contentDto)
        is ExternalLinkPresentationDto -> externalLinkAction(contentDto)
        is FeedDto -> feedAction(contentDto)
        is TelneVexDto -> telneVexAction(contentDto)
        is LinkPresentationDto -> linkPresentationAction(contentDto)
        is PageDto -> pageAction(contentDto)
        is AlvaRixDto -> alvaRixAction(contentDto)
        is StoryDto -> storyAction(contentDto)
        is VideoDto -> videoAction(contentDto)
        is VideoParentDto -> videoParentAction(contentDto)
        is VideoStreamDto -> videoStreamAction(contentDto)
        else -> ExternalStep()
    }

    /**
     * A source step is built only when redirection is allowed and a reference is present; a false
     * flag or a null reference gives ExternalStep.
     */
    override fun createSourceStep(sourceReferenceDto: SourceReferenceDto?, allowSourceRedirection: Boolean): StepData {
        return if (allowSourceRedirection && sourceReferenceDto != null) {
            sourceReferenceAction(sourceReferenceDto)
        } else
            ExternalStep()
    }

    /**
     * Unlike the PLAY step createContentStep makes for the same DTO, this returns the NAVIGATE
     * step whose arguments are AlvaRixSegmentsStepArguments.
     */
    override fun createAlvaRixStep(alvaRixDto: AlvaRixDto): StepData = AlvaRixAction(alvaRixDto, this)

    /**
     * Routes follow toLinkPresentationTarget case by case. QUB_RADIO_DIRECT is the exception: it
     * has no case here and falls to the empty route, as unknown names and null do.
     */
    private fun toLinkDestination(dto: LinkPresentationDto): NavDirections {
        return when (dto.linkName) {
            "HORAIRE" -> {
                // Both schedule names share one route and differ only in family type.
                ScheduleNavigationDirections.actionToSchedule(FamilyTypeEnum.TVAPLUS)
            }
            "HORAIRE_RADIO" -> {
                ScheduleNavigationDirections.actionToSchedule(FamilyTypeEnum.RADIO)
            }
            "EMISSIONS", "FILMS", "QUB_RADIO_BALADOS", "TVA_DIRECT" -> {
                // The four listing names share LinkFactory, with the link name passed through as
                // the last argument.
                LinkFactory.createLink(
                    dto.slug,
                    dto.title,
                    dto.linkName
                )
            }
            "CALENDRIER_AVENT" -> {
                AdventCalendarNavigationDirections.actionToAdventCalendar()
            }
            "RATTRAPAGE" -> {
                CatchUpNavDirections.toCatchUp()
            }
            else -> EmptyStepArguments()
        }
    }

    /**
     * Builds an autoplaying track from the DTO itself, titled by its slug and carrying its
     * typology and ad unit.
     */
    private fun toAudioTarget(dto: AudioDto): StepArguments {
        val targetData = MediaTrackStepArguments(
            mediaItem = dto,
            autoplay = true,
            title = dto.slug,
            typology = dto.typology,
            adUnit = dto.adUnit
        )
        return targetData
    }

    /**
     * Shared with TelraFenAction. The label is passed here as it is, possibly null, while that
     * class's route turns null into an empty string.
     */
    internal fun toTelraFenTarget(dto: TelraFenDto): StepArguments =
        TelraFenStepArguments(
            slug = dto.slug,
            labelTitle = dto.label,
            analytics = AnalyticsDto(
                sourceType = TrackingSourceType.SOURCE_TYPE_CONTENT.value,
                sourceContentId = dto.parentAlias
            )
        )

    /**
     * Same as toAudioTarget except for the DTO type.
     */
    private fun toAudioStreamTarget(dto: AudioStreamDto): StepArguments =
        MediaTrackStepArguments(
            mediaItem = dto,
            autoplay = true,
            title = dto.slug,
            typology = dto.typology,
            adUnit = dto.adUnit
        )

    private fun toBookTarget(dto: BookDto) = ExternalStepArguments(dto.url)

    /**
     * Channels need only their slug.
     */
    internal fun toChannelTarget(dto: ChannelDto) = ChannelStepArguments(dto.slug)

    /**
     * Every argument is a string. owner is stringified, and contentTypes keeps only the contents
     * that have a media type before distinct() and toString() are applied.
     */
    private fun toContentListTarget(dto: ContentListDto) = ContainerStepArguments(
        id = dto.pfuId,
        parentAlias = dto.parentAlias,
        slug = dto.slug,
        title = dto.title,
        owner = dto.owner.toString(),
        contentTypes = dto.contents.mapNotNull { it.mediaType?.value }.distinct().toString()
    )

    /**
     * A missing external URL becomes an empty string, so the arguments always hold a non-null URL.
     */
    internal fun toContestTarget(dto: ContestDto) = ContestStepArguments(url = dto.externalUrl ?: "")

    /**
     * A missing absolute URL becomes an empty string before ensureWwwHost is applied to it.
     */
    private fun toCustomPageTarget(dto: CustomPageDto) = CustomPageStepArguments(url = ensureWwwHost(dto.absoluteUrl ?: ""))

    private fun toExternalLinkTarget(dto: ExternalLinkPresentationDto) = ExternalStepArguments(dto.url)

    /**
     * Analytics mark the source as content and key it on the feed's parent alias, the same values
     * FeedAction puts in its route.
     */
    internal fun toFeedTarget(dto: FeedDto) = FeedStepArguments(
        slug = dto.slug,
        label = dto.title,
        analytics = AnalyticsDto(
            sourceType = TrackingSourceType.SOURCE_TYPE_CONTENT.value,
            sourceContentId = dto.parentAlias
        )
    )

    /**
     * Passes the sibling slug list unchanged; TelneVexAction converts the same list to an array
     * for its route.
     */
    internal fun toTelneVexTarget(dto: TelneVexDto) = TelneVexStepArguments(
        slug = dto.slug,
        slugsList = dto.siblingsSlugList
    )

    /**
     * Example: HORAIRE_RADIO gives schedule arguments with family type RADIO, and EMISSIONS gives
     * page arguments that keep the link name. An unknown, empty or null name gives
     * NoStepArguments.
     */
    private fun toLinkPresentationTarget(dto: LinkPresentationDto) = when (dto.linkName) {
        "HORAIRE" -> ScheduleStepArguments(familyType = FamilyTypeEnum.TVAPLUS)
        "HORAIRE_RADIO" -> ScheduleStepArguments(familyType = FamilyTypeEnum.RADIO)
        "EMISSIONS",
        "FILMS",
        "QUB_RADIO_BALADOS",
        "TVA_DIRECT" -> PageStepArguments(
            slug = dto.slug,
            label = dto.title,
            linkPresentation = dto.linkName
        )
        "QUB_RADIO_DIRECT" -> {
            // The associated content is used only if it is a MediaItem2; for anything else the as?
            // cast yields null and the step carries NoStepArguments.
            val mediaItem = dto.associatedContentDto as? MediaItem2
            if (mediaItem != null) {
                // Typology is fixed to AUDIO_STREAM rather than read from the DTO.
                MediaTrackStepArguments(
                    mediaItem = mediaItem,
                    autoplay = true,
                    title = dto.slug,
                    typology = TypologyEnum.AUDIO_STREAM,
                    adUnit = dto.adUnit
                )
            } else {
                NoStepArguments
            }
        }
        "", null -> NoStepArguments
        else -> NoStepArguments
    }

    /**
     * Pages carry only slug and title, unlike the link-presentation page arguments, which add the
     * link name.
     */
    internal fun toPageTarget(dto: PageDto) = PageStepArguments(
        slug = dto.slug,
        label = dto.title
    )

    /**
     * Plays the uncut audio rather than the DTO itself, while the title, typology and ad unit
     * still come from the outer DTO.
     */
    private fun toAlvaRixAudioTarget(dto: AlvaRixDto): StepArguments {
        val targetData = MediaTrackStepArguments(
            mediaItem = dto.uncutAudio,
            autoplay = true,
            title = dto.slug,
            typology = dto.typology,
            adUnit = dto.adUnit
        )
        return targetData
    }

    /**
     * Used by AlvaRixAction for its NAVIGATE step; the title is the uncut audio's label.
     */
    internal fun toAlvaRixInfoTarget(alvaRixDto: AlvaRixDto) = AlvaRixSegmentsStepArguments(
        id = alvaRixDto.id,
        slug = alvaRixDto.slug,
        title = alvaRixDto.uncutAudio?.label ?: ""
    )

    /**
     * FEED typology gives feed arguments with analytics keyed on the reference's own id. Any other
     * typology, including null, gives page arguments with slug and name only.
     */
    internal fun toSourceReferenceTarget(dto: SourceReferenceDto) = if (dto.typology == TypologyEnum.FEED)
        FeedStepArguments(
            slug = dto.slug,
            label = dto.name,
            analytics = AnalyticsDto(
                sourceType = TrackingSourceType.SOURCE_TYPE_CONTENT.value,
                sourceContentId = dto.id
            )
        )
    else
        PageStepArguments(
            slug = dto.slug,
            label = dto.name
        )

    /**
     * Stories carry only the slug.
     */
    internal fun toStoryTarget(dto: StoryDto) = StoryStepArguments(slug = dto.slug)

    /**
     * parentSlug gets the container slug unchanged, possibly null, whereas VideoAction's route
     * turns null into an empty string.
     */
    internal fun toVideoTarget(dto: VideoDto) = VideoStepArguments(
        slug = dto.slug,
        label = dto.title,
        analytics = AnalyticsDto(
            sourceType = TrackingSourceType.SOURCE_TYPE_CONTENT.value,
            sourceContentId = dto.parentAlias
        ),
        parentSlug = dto.containerSlug
    )

    /**
     * Same as the video arguments, without the parent slug.
     */
    internal fun toVideoParentTarget(dto: VideoParentDto) = VideoParentStepArguments(
        slug = dto.slug,
        label = dto.title,
        analytics = AnalyticsDto(
            sourceType = TrackingSourceType.SOURCE_TYPE_CONTENT.value,
            sourceContentId = dto.parentAlias
        )
    )

    /**
     * Stream arguments carry no title, only the slug and analytics keyed on the parent alias.
     */
    internal fun toVideoStreamTarget(dto: VideoStreamDto) = VideoStreamStepArguments(
        slug = dto.slug,
        analytics = AnalyticsDto(
            sourceType = TrackingSourceType.SOURCE_TYPE_CONTENT.value,
            sourceContentId = dto.parentAlias
        )
    )
}
