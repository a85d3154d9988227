/*
 * Maps a content DTO to the item UI state a hero list shows for it, choosing the card kind and its
 * texts, images, colours, button, permission flags and navigation step from the DTO's concrete
 * type. create is the entry point: it turns a fixed set of types into EmptyCardItemUiState and
 * builds CardNineteenItemUiState or CardFiveItemUiState2 cards itself. Everything else goes
 * through its else branch into mapTypedContent, which builds CardFiveItemUiState,
 * RefCardItemUiState or an empty card. Images come from BackgroundImageSelector by aspect ratio,
 * tried in order, with "" when nothing matches. The two config values are read once and reused by
 * every buildSourceImageUrl call.
 */
package app.content.uistate

import android.content.Context
import app.content3.AdDto
import app.content3.BackgroundImageSelector
import app.videodetails.getDisplayTitle
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.AudioSeasonDto
import com.sydarix.qub.common.media.dto.TelraFenDto
import com.sydarix.qub.common.media.dto.AudioStreamDto
import com.sydarix.qub.common.media.dto.BookDto
import com.sydarix.qub.common.media.dto.ChannelDto
import com.sydarix.qub.common.media.dto.CustomPageDto
import com.sydarix.qub.common.media.dto.ExternalLinkPresentationDto
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.TelneVexDto
import com.sydarix.qub.common.media.dto.LinkPresentationDto
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.PosterDto
import com.sydarix.qub.common.media.dto.AlvaRixDto
import com.sydarix.qub.common.media.dto.ReferenceDto
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.StorySubTypologyEnum
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoSeasonDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.toolbox.designComponents.DimensionRatio
import com.sydarix.qub.toolbox.formatRelativeTime
import com.nurun.tva_sports.R
import helpers.ComposeUtils
import app.config3.RemoteConfigSource
import app.feature.FeatureChecker
import navigation.ExternalStep
import navigation.NavigationStepFactory
import permission.PermissionChecker
import ui.state.ItemUiState

/**
 * Only context, permissionService, featureFlagService, displayCtaButton and stepDataFactory are
 * kept as fields. configService is read during construction for the two values below and is not
 * stored. displayCtaButton affects only the story branch of create, where false takes the button
 * away. context is used for the story subtitle's relative time and for the video title.
 */
class HeroItemMapper(
    private val context: Context,
    configService: RemoteConfigSource,
    private val permissionService: PermissionChecker,
    private val featureFlagService: FeatureChecker,
    private val displayCtaButton: Boolean,
    private val stepDataFactory: NavigationStepFactory,
) : ItemUiStateFactory {
    /**
     * Evaluated once, when the mapper is constructed. Later mapping calls reuse what the getter
     * returned at that moment instead of asking configService again.
     */
    private val configLabel = configService.analyticsConfig.baseUrl
    /**
     * Read once at construction like configLabel. Both are passed together to every
     * buildSourceImageUrl call in create, for the video parent, story, video stream and video
     * branches.
     */
    private val configList = configService.appConfig.hideSources

    /**
     * Reached only from the else branch of create, so a type that create matches first is never
     * mapped here. The CardFiveItemUiState branches use the parameter order spelled out by name in
     * the ExternalLinkPresentationDto branch: contentId, title, theme, two empty strings,
     * imageUrl, ratio, sourceImage, placeholder, displayableTag, backgroundColor, textColor,
     * hasDirectPermission, button, useOverlay, isLive. contentListTypeEnum is nullable here,
     * although create always passes its non-null value.
     */
    private fun mapTypedContent(contentDto: ContentDto, contentListTypeEnum: ContentListTypeEnum?, resolutionTimestamp: Long): ItemUiState = when (contentDto) {
        is AudioDto -> {
            // Only this audio branch fills the title slot, using showName; theme is the label or
            // "". The 1:1 image goes in imageUrl and the ORIGINAL image in the sourceImage slot,
            // each "" when images is null or has no match. mediaType = 3 is set only in the three
            // audio branches; every other card takes the default.
            ItemUiState.CardFiveItemUiState(
                contentDto.contentId,
                contentDto.showName,
                contentDto.label.orEmpty(),
                "",
                "",
                (contentDto.images?.let { BackgroundImageSelector.select(it, AspectRatioIdentifier.AR1x1) } ?: ""),
                DimensionRatio.RATIO_1_1,
                (contentDto.images?.let { BackgroundImageSelector.select(it, AspectRatioIdentifier.ORIGINAL) } ?: ""),
                R.drawable.placeholder_podcast,
                (contentDto.displayableTag ?: ""),
                R.color.by_content_radio_background_color,
                R.color.by_content_radio_text_color,
                (permissionService.hasPermissions(contentDto.permissionGroups)),
                R.string.hero_item_audio_button,
                false,
                false,
                stepData = stepDataFactory.createContentStep(contentDto),
                listItemTypeEnum = contentListTypeEnum,
                numItemsDash = resolutionTimestamp,
                mediaType = 3,
            )
        }

        is TelraFenDto -> {
            // Same layout as the AudioDto card but with an empty title and a different button
            // string. Both trailing flags are false, so there is no overlay and the card is not
            // live.
            ItemUiState.CardFiveItemUiState(
                contentDto.contentId,
                "",
                contentDto.label.orEmpty(),
                "",
                "",
                (contentDto.images?.let { BackgroundImageSelector.select(it, AspectRatioIdentifier.AR1x1) } ?: ""),
                DimensionRatio.RATIO_1_1,
                (contentDto.images?.let { BackgroundImageSelector.select(it, AspectRatioIdentifier.ORIGINAL) } ?: ""),
                R.drawable.placeholder_podcast,
                (contentDto.displayableTag ?: ""),
                R.color.by_content_radio_background_color,
                R.color.by_content_radio_text_color,
                (permissionService.hasPermissions(contentDto.permissionGroups)),
                R.string.hero_item_audio_show_button,
                false,
                false,
                stepData = stepDataFactory.createContentStep(contentDto),
                listItemTypeEnum = contentListTypeEnum,
                numItemsDash = resolutionTimestamp,
                mediaType = 3,
            )
        }

        is AudioStreamDto -> {
            // Differs from the other audio cards in its button string and its last positional
            // argument, isLive, which is true here.
            ItemUiState.CardFiveItemUiState(
                contentDto.contentId,
                "",
                contentDto.label.orEmpty(),
                "",
                "",
                (contentDto.images?.let { BackgroundImageSelector.select(it, AspectRatioIdentifier.AR1x1) } ?: ""),
                DimensionRatio.RATIO_1_1,
                (contentDto.images?.let { BackgroundImageSelector.select(it, AspectRatioIdentifier.ORIGINAL) } ?: ""),
                R.drawable.placeholder_podcast,
                (contentDto.displayableTag ?: ""),
                R.color.by_content_radio_background_color,
                R.color.by_content_radio_text_color,
                (permissionService.hasPermissions(contentDto.permissionGroups)),
                R.string.hero_item_audio_stream_button,
                false,
                true,
                stepData = stepDataFactory.createContentStep(contentDto),
                listItemTypeEnum = contentListTypeEnum,
                numItemsDash = resolutionTimestamp,
                mediaType = 3,
            )
        }

        is ChannelDto -> {
            // The channel's title goes in the theme slot and the title slot stays empty. It uses
            // the video colour pair and the channel placeholder, and no mediaType is passed.
            ItemUiState.CardFiveItemUiState(
                contentDto.contentId,
                "",
                contentDto.title,
                "",
                "",
                (contentDto.images?.let { BackgroundImageSelector.select(it, AspectRatioIdentifier.AR1x1) } ?: ""),
                DimensionRatio.RATIO_1_1,
                (contentDto.images?.let { BackgroundImageSelector.select(it, AspectRatioIdentifier.ORIGINAL) } ?: ""),
                R.drawable.placeholder_channel,
                (contentDto.displayableTag ?: ""),
                R.color.by_content_video_background_color,
                R.color.by_content_video_text_color,
                (permissionService.hasPermissions(contentDto.permissionGroups)),
                R.string.hero_item_channel_button,
                false,
                false,
                stepData = stepDataFactory.createContentStep(contentDto),
                listItemTypeEnum = contentListTypeEnum,
                numItemsDash = resolutionTimestamp,
            )
        }

        is ExternalLinkPresentationDto -> {
            // The only mapTypedContent card built from a 16:9 image with RATIO_16_9, and the only
            // one with useOverlay true. The description, or "" when null, becomes the title and
            // the label becomes the theme.
            ItemUiState.CardFiveItemUiState(
                contentId = contentDto.contentId,
                title = contentDto.description.orEmpty(),
                theme = contentDto.label.orEmpty(),
                "",
                "",
                imageUrl = (contentDto.images?.let { BackgroundImageSelector.select(it, AspectRatioIdentifier.AR16x9) } ?: ""),
                ratio = DimensionRatio.RATIO_16_9,
                sourceImage = (contentDto.images?.let { BackgroundImageSelector.select(it, AspectRatioIdentifier.ORIGINAL) } ?: ""),
                placeholder = R.drawable.placeholder_external_link,
                displayableTag = (contentDto.displayableTag ?: ""),
                backgroundColor = R.color.by_content_default_background_color,
                textColor = R.color.by_content_default_text_color,
                hasDirectPermission = (permissionService.hasPermissions(contentDto.permissionGroups)),
                button = R.string.hero_item_external_link_button,
                useOverlay = true,
                isLive = false,
                stepData = stepDataFactory.createContentStep(contentDto),
                listItemTypeEnum = contentListTypeEnum,
                numItemsDash = resolutionTimestamp,
            )
        }

        is FeedDto -> {
            // Same shape as the channel card: the title goes in the theme slot, with the default
            // colour pair and the feed placeholder and button.
            ItemUiState.CardFiveItemUiState(
                contentDto.contentId,
                "",
                contentDto.title,
                "",
                "",
                (contentDto.images?.let { BackgroundImageSelector.select(it, AspectRatioIdentifier.AR1x1) } ?: ""),
                DimensionRatio.RATIO_1_1,
                (contentDto.images?.let { BackgroundImageSelector.select(it, AspectRatioIdentifier.ORIGINAL) } ?: ""),
                R.drawable.placeholder_feed,
                (contentDto.displayableTag ?: ""),
                R.color.by_content_default_background_color,
                R.color.by_content_default_text_color,
                (permissionService.hasPermissions(contentDto.permissionGroups)),
                R.string.hero_item_feed_button,
                false,
                false,
                stepData = stepDataFactory.createContentStep(contentDto),
                listItemTypeEnum = contentListTypeEnum,
                numItemsDash = resolutionTimestamp,
            )
        }

        is PageDto -> {
            // Identical to the feed card except for the page placeholder and button string.
            ItemUiState.CardFiveItemUiState(
                contentDto.contentId,
                "",
                contentDto.title,
                "",
                "",
                (contentDto.images?.let { BackgroundImageSelector.select(it, AspectRatioIdentifier.AR1x1) } ?: ""),
                DimensionRatio.RATIO_1_1,
                (contentDto.images?.let { BackgroundImageSelector.select(it, AspectRatioIdentifier.ORIGINAL) } ?: ""),
                R.drawable.placeholder_page,
                (contentDto.displayableTag ?: ""),
                R.color.by_content_default_background_color,
                R.color.by_content_default_text_color,
                (permissionService.hasPermissions(contentDto.permissionGroups)),
                R.string.hero_item_page_button,
                false,
                false,
                stepData = stepDataFactory.createContentStep(contentDto),
                listItemTypeEnum = contentListTypeEnum,
                numItemsDash = resolutionTimestamp,
            )
        }

        is ReferenceDto -> {
            // Carries only the id, extraData and list type. No image, permission check or
            // navigation step is resolved for a reference here.
            ItemUiState.RefCardItemUiState(
                contentDto.contentId,
                contentDto.extraData,
                contentListTypeEnum,
            )
        }

        else -> ItemUiState.EmptyCardItemUiState
    }

    /**
     * Branches are tried top to bottom. The types in the first group yield an empty card even when
     * mapTypedContent has no case for them either, and the last else hands everything unmatched to
     * mapTypedContent. On every card, resolutionTimestamp is forwarded unchanged as numItemsDash.
     */
    override fun create(contentDto: ContentDto, contentListTypeEnum: ContentListTypeEnum, resolutionTimestamp: Long) = when (contentDto) {
        is AudioSeasonDto,
        is CustomPageDto,
        is AdDto,
        is TelneVexDto,
        is LinkPresentationDto,
        is AlvaRixDto,
        is VideoSeasonDto,
        -> ItemUiState.EmptyCardItemUiState

        is VideoParentDto -> {
            // Kept in a local val so that the isNullOrEmpty check can smart-cast it to non-null
            // for the select calls below.
            val showCaseImage = contentDto.showCaseImage
            // Tries 2:3, then 1:2, then ORIGINAL, then "". A non-empty show case set replaces the
            // content images entirely. For example, if it holds only a 16:9 image, none of the
            // three ratios match and imageUrl becomes "", even when images has a 2:3 entry.
            val imageUrl = if (!showCaseImage.isNullOrEmpty()) {
                BackgroundImageSelector.select(showCaseImage, AspectRatioIdentifier.AR2x3)
                    ?: BackgroundImageSelector.select(showCaseImage, AspectRatioIdentifier.AR1x2)
                    ?: BackgroundImageSelector.select(showCaseImage, AspectRatioIdentifier.ORIGINAL) ?: ""
            } else {
                // Reached when showCaseImage is null or empty. The same 2:3 → 1:2 → ORIGINAL chain
                // runs on the content images, and null images gives "".
                contentDto.images?.let {
                    BackgroundImageSelector.select(it, AspectRatioIdentifier.AR2x3)
                        ?: BackgroundImageSelector.select(it, AspectRatioIdentifier.AR1x2)
                        ?: BackgroundImageSelector.select(it, AspectRatioIdentifier.ORIGINAL)
                } ?: ""
            }
            // Unlike the CardFiveItemUiState cards, which put the ORIGINAL image in sourceImage,
            // this card's source image comes from buildSourceImageUrl with the two config values
            // read at construction.
            val sourceImage = buildSourceImageUrl(
                contentDto,
                configList,
                configLabel
            )
            // Resource slots given -1 (button, backgroundImage, button colours, imageOverlay) get
            // no resource id from this branch. A null progress becomes 0 before toInt, which drops
            // any fractional part. The two unnamed false values fill the parameters that follow
            // sourceImage in order.
            ItemUiState.CardNineteenItemUiState(
                contentId = contentDto.contentId,
                title = "",
                isColumn = false,
                theme = "",
                subtitle = "",
                button = -1,
                backgroundImage = -1,
                buttonTextColor = -1,
                buttonBackgroundColor = -1,
                imageUrl = imageUrl,
                placeholder = R.drawable.placeholder_2x3,
                imageOverlay = -1,
                useOverlay = false,
                isLive = false,
                displayableTag = (contentDto.displayableTag ?: ""),
                backgroundColor = R.color.by_content_video_background_color,
                textColor = R.color.by_content_video_text_color,
                hasProgress = (contentDto.progress ?: 0).toInt(),
                hasDirectPermission = (permissionService.hasPermissions(contentDto.permissionGroups)),
                guarded = false,
                sourceImage = sourceImage,
                false,
                false,
                stepData = stepDataFactory.createContentStep(contentDto),
                listItemTypeEnum = contentListTypeEnum,
                numItemsDash = resolutionTimestamp,
            )
        }

        is StoryDto -> {
            // The first matching case wins. With displayCtaButton false the button is -1 whatever
            // the subtypology; otherwise COLUMN stories get the column string and all other
            // subtypologies get the story string.
            val buttonTitle = when {
                !displayCtaButton -> -1
                contentDto.subTypology == StorySubTypologyEnum.COLUMN -> R.string.hero_item_column_button
                else -> R.string.hero_item_story_button
            }

            // Built the same way as in the video parent branch, from the story and the shared
            // config values.
            val sourceImage = buildSourceImageUrl(
                contentDto,
                configList,
                configLabel
            )
            // Stories have no show case images here, so only the content images go through the 2:3
            // → 1:2 → ORIGINAL chain. Null images, or no match at all, give "".
            val imageUrl = contentDto.images?.let { images ->
                (BackgroundImageSelector.select(images, AspectRatioIdentifier.AR2x3)
                    ?: BackgroundImageSelector.select(images, AspectRatioIdentifier.AR1x2)
                    ?: BackgroundImageSelector.select(images, AspectRatioIdentifier.ORIGINAL)
                    )
            } ?: ""
            // Stories always report hasDirectPermission as true. Access control for them is
            // carried by guarded, from isStoryRestricted. A null lastUpdateDate is
            // passed to formatRelativeTime as 0.
            ItemUiState.CardNineteenItemUiState(
                contentId = contentDto.contentId,
                title = (contentDto.smallHeadline ?: ""),
                isColumn = contentDto.subTypology == StorySubTypologyEnum.COLUMN,
                theme = (contentDto.strapline ?: ""),
                subtitle = formatRelativeTime(contentDto.lastUpdateDate ?: 0, context),
                button = buttonTitle,
                backgroundImage = -1,
                buttonTextColor = R.color.card_nineteen_button_text_color,
                buttonBackgroundColor = R.color.card_nineteen_button_color,
                imageUrl = imageUrl,
                placeholder = R.drawable.placeholder_2x3,
                imageOverlay = -1,
                useOverlay = false,
                isLive = false,
                displayableTag = (contentDto.displayableTag ?: ""),
                backgroundColor = R.color.by_content_info_background_color,
                textColor = R.color.by_content_info_text_color,
                hasProgress = 0,
                hasDirectPermission = true,
                guarded = isStoryRestricted(
                    contentDto,
                    permissionService,
                    featureFlagService
                ),
                sourceImage = sourceImage,
                false,
                false,
                stepData = stepDataFactory.createContentStep(contentDto),
                listItemTypeEnum = contentListTypeEnum,
                numItemsDash = resolutionTimestamp,
            )
        }

        is PosterDto -> {
            // Only a 2:3 image is tried, with no fallback ratio. A poster without one gets "" and
            // shows the poster placeholder.
            val imageUrl = contentDto.images?.let { BackgroundImageSelector.select(it, AspectRatioIdentifier.AR2x3) } ?: ""
            // Permission state comes from isPosterPermissionDenied and isPosterRestricted rather
            // than from a direct hasPermissions call. The call to action text is the cta field, or
            // "" when it is null.
            ItemUiState.CardFiveItemUiState2(
                contentDto.contentId,
                (contentDto.subTitle ?: ""),
                contentDto.title,
                "",
                imageUrl,
                R.drawable.placeholder_poster,
                (contentDto.displayableTag ?: ""),
                R.color.by_content_default_background_color,
                R.color.by_content_default_text_color,
                isPosterPermissionDenied(contentDto , permissionService),
                isPosterRestricted(
                    contentDto,
                    permissionService,
                    featureFlagService
                ),
                isStreamPoster(contentDto),
                (contentDto.cta ?: ""),
                stepData = contentDto.linkedContentDto?.let {
                    // The step is built from the linked content, not from the poster itself. A
                    // poster with no linked content gets a default ExternalStep().
                    stepDataFactory.createContentStep(it)
                } ?: ExternalStep(),
                listItemTypeEnum = contentListTypeEnum,
                numItemsDash = resolutionTimestamp,
            )
        }

        is VideoStreamDto -> {
            // The video stream button appears only when isDirectInfoAvailable() is true; otherwise
            // the button is -1.
            val button = when {
              contentDto.isDirectInfoAvailable() -> R.string.hero_item_video_stream_button
              else -> -1
            }
            // Null when showCaseImages is null or holds no 2:3 image. That null is what lets the
            // fallback below run.
            val showCaseImageUrl = contentDto.showCaseImages?.let {
                BackgroundImageSelector.select(
                    it,
                    AspectRatioIdentifier.AR2x3
                )
            }
            // A var because the block below may replace it. Without a show case URL, the direct
            // images' 2:3 entry is tried next, then "".
            var imageUrl: String = showCaseImageUrl ?: contentDto.directImages?.let {
                BackgroundImageSelector.select(
                    it,
                    AspectRatioIdentifier.AR2x3
                )
            } ?: ""
            // The content images are only used when no show case image was found
            if (showCaseImageUrl == null && imageUrl.isEmpty()) {
                // Prefers a 2:3 content image, then the URL of the first content image whatever
                // its ratio. For example, with content images holding only a 16:9 entry, that
                // entry's URL is used. A show case URL that is an empty string is kept, since only
                // null lets this block run.
                imageUrl = contentDto.images?.let { BackgroundImageSelector.select(it, AspectRatioIdentifier.AR2x3) } ?: contentDto.images?.firstOrNull()?.url ?: ""
            }
            // Same construction as the other CardNineteenItemUiState branches that use the config
            // values.
            val sourceImage = buildSourceImageUrl(
                contentDto,
                configList,
                configLabel
            )

            // The only CardNineteenItemUiState built with isLive true and both trailing positional
            // flags true. The title is the direct label, and percentProgress is passed through
            // without any null default or conversion.
            ItemUiState.CardNineteenItemUiState(
                contentId = contentDto.contentId,
                title = (contentDto.directLabel ?: ""),
                isColumn = false,
                theme = "",
                subtitle = "",
                button = button,
                backgroundImage = -1,
                buttonTextColor = -1,
                buttonBackgroundColor = -1,
                imageUrl = imageUrl,
                placeholder = R.drawable.placeholder_2x3,
                imageOverlay = -1,
                useOverlay = false,
                isLive = true,
                displayableTag = (contentDto.displayableTag ?: ""),
                backgroundColor = R.color.by_content_video_background_color,
                textColor = R.color.by_content_video_text_color,
                hasProgress = contentDto.percentProgress,
                hasDirectPermission = (permissionService.hasPermissions(contentDto.permissionGroups)),
                guarded = false,
                sourceImage = sourceImage,
                true,
                true,
                stepData = stepDataFactory.createContentStep(contentDto),
                listItemTypeEnum = contentListTypeEnum,
                numItemsDash = resolutionTimestamp,
            )
        }

        is BookDto -> {
            // The title is the book's title and the theme is the author or "". The subtitle joins
            // the price with " $" through ComposeUtils.concatStrings. The same drawable serves as
            // placeholder and overlay with useOverlay true. sourceImage is fixed to "", so no
            // buildSourceImageUrl call is made for books.
            ItemUiState.CardNineteenItemUiState(
                contentId = contentDto.contentId,
                title = contentDto.title,
                isColumn = false,
                theme = (contentDto.author ?: ""),
                subtitle = ComposeUtils.concatStrings(contentDto.price, " $"),
                button = R.string.hero_item_book_cta,
                backgroundImage = R.drawable.external_link,
                buttonTextColor = R.color.card_nineteen_book_button_text_color,
                buttonBackgroundColor = R.color.card_nineteen_book_button_color,
                imageUrl = contentDto.images?.let {
                    // Only the ORIGINAL ratio is requested, so a book whose images lack one gets
                    // "" and the book background placeholder.
                    BackgroundImageSelector.select(
                        it,
                        AspectRatioIdentifier.ORIGINAL,
                    )
                } ?: "",
                placeholder = R.drawable.ic_card_nineteen_book_background,
                imageOverlay = R.drawable.ic_card_nineteen_book_background,
                useOverlay = true,
                isLive = false,
                displayableTag = (contentDto.displayableTag ?: ""),
                backgroundColor = R.color.by_content_book_background_color,
                textColor = R.color.by_content_book_text_color,
                hasProgress = 0,
                hasDirectPermission = (permissionService.hasPermissions(contentDto.permissionGroups)),
                guarded = false,
                sourceImage = "",
                false,
                false,
                stepData = stepDataFactory.createContentStep(contentDto),
                listItemTypeEnum = contentListTypeEnum,
                numItemsDash = resolutionTimestamp,
            )
        }

        is VideoDto -> {
            // Unlike the other CardNineteenItemUiState branches, the image is the 1:1 entry with
            // no ratio fallback. The title comes from getDisplayTitle, which is given the context.
            // A null progress becomes 0 before toInt, as for video parents.
            ItemUiState.CardNineteenItemUiState(
                contentId = contentDto.contentId,
                title = contentDto.getDisplayTitle(context),
                isColumn = false,
                theme = contentDto.secondaryLabel.orEmpty(),
                subtitle = "",
                button = R.string.hero_item_video_button,
                backgroundImage = -1,
                buttonTextColor = -1,
                buttonBackgroundColor = -1,
                imageUrl = (contentDto.images?.let { BackgroundImageSelector.select(it, AspectRatioIdentifier.AR1x1) } ?: ""),
                placeholder = R.drawable.placeholder_video,
                imageOverlay = -1,
                useOverlay = false,
                isLive = false,
                displayableTag = (contentDto.displayableTag ?: ""),
                backgroundColor = R.color.by_content_video_background_color,
                textColor = R.color.by_content_video_text_color,
                hasProgress = (contentDto.progress ?: 0).toInt(),
                hasDirectPermission = (permissionService.hasPermissions(contentDto.permissionGroups)),
                guarded = false,
                sourceImage = buildSourceImageUrl(
                    contentDto,
                    configList,
                    configLabel
                ),
                false,
                false,
                stepData = stepDataFactory.createContentStep(contentDto),
                listItemTypeEnum = contentListTypeEnum,
                numItemsDash = resolutionTimestamp,
            )
        }

        else -> {
            // Any type not matched above goes here. A type that mapTypedContent does not match
            // either ends in its own else and yields EmptyCardItemUiState.
            mapTypedContent(contentDto, contentListTypeEnum, resolutionTimestamp)
        }
    }
}
