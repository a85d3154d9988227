/*
 * Turns a click on a carousel tile into a navigation through the NavController, an external URL
 * opened with the Context, or audio playback through the PlayerSharedViewModel. onItemClicked is
 * the single entry point. It matches the position against ItemType ordinals and hands the
 * MultiContentData to a private helper, which takes the slug, title, extra or contentDto it needs.
 * Poster tiles re-enter onItemClicked with the nested item they carry, and Link tiles are
 * dispatched a second time on the item id. Screens that record analytics get an AnalyticsDto built
 * from the handler's trackingSourceType and the item's sourceContentId.
 */
package app.navigation.click

import android.content.Context
import androidx.navigation.NavController
import app.config3.RemoteConfigSource
import app.content3.BackgroundImageSelector
import app.feature.FeatureChecker
import app.features.DirectPageFeature
import app.player.viewmodel.PlayerSharedViewModel
import app.ui.utils.isInternalLink
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.AudioStreamDto
import com.sydarix.qub.common.media.dto.BookDto
import com.sydarix.qub.common.media.dto.CustomPageDto
import com.sydarix.qub.common.media.dto.TelneVexDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.AdventCalendarNavigationDirections
import com.sydarix.qub.toolbox.TelraFenDirections
import com.sydarix.qub.toolbox.CatchUpNavDirections
import com.sydarix.qub.toolbox.ChannelDetailsNavDirections
import com.sydarix.qub.toolbox.CustomPageNavDirections
import com.sydarix.qub.toolbox.FeedNavigationDirections
import com.sydarix.qub.toolbox.InstantStoriesDirections
import com.sydarix.qub.toolbox.InternalWebviewDirections
import com.sydarix.qub.toolbox.NavigationDirections
import com.sydarix.qub.toolbox.PageNavDirections
import com.sydarix.qub.toolbox.AlvaRixNavigation
import com.sydarix.qub.toolbox.ScheduleNavigationDirections
import com.sydarix.qub.toolbox.SlugWebviewNavigationDirections
import com.sydarix.qub.toolbox.StoryDirections
import com.sydarix.qub.toolbox.VideoParentDirections
import com.sydarix.qub.toolbox.VideoStreamDirections
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType
import com.sydarix.qub.toolbox.openUrl
import app.page.LinkFactory

/**
 * [ContentClickHandler] est l'implémentation principale pour gérer les clics sur les tiles.
 *
 * Les actions sont générées à partir d'un objet de type [MultiContentData] et la navigation passe par le [NavController].
 *
 * @param context le Context utilisé pour ouvrir les liens externes.
 * @param navController le [NavController] controleur de navigation
 * @param playerSharedViewModel le [PlayerSharedViewModel] utilisé pour lancer la lecture audio
 * @param trackingSourceType la source utilisée pour les analytics de navigation
 * @param featureFlagService le [FeatureChecker] service qui retourne un featureflag.
 * @param configService le [RemoteConfigSource] service qui retourne les configuration global.
 */
open class ContentClickHandler(
    private val context: Context?,
    private val navController: NavController,
    private val playerSharedViewModel: PlayerSharedViewModel,
    private val trackingSourceType: TrackingSourceType,
    private val featureFlagService: FeatureChecker? = null,
    private val configService: RemoteConfigSource? = null,
) : ContentClickListener {

    /**
     * Read once, on first use, and kept for this handler's lifetime. Without a featureFlagService
     * it is false, so TVA_DIRECT then takes the video stream route.
     */
    private val loadDirectPageFlag: Boolean by lazy {
        featureFlagService?.isFeatureEnabled(DirectPageFeature(featureId = "loadDirectPage")) ?: false
    }

    private fun isLoadDirectPageEnabled() =  loadDirectPageFlag

    /**
     * Opens nothing when the context, the book or its url is null.
     */
    private fun openBookUrl(data: BookDto?) {
        context?.let {
            data?.url?.let { url -> openUrl(it, url) }
        }
    }

    private fun openTelneVex(data: MultiContentData) {
        val dto = data.contentDto as? TelneVexDto
        val list = dto?.siblingsSlugList
        // Navigates only when the story has a non-empty sibling slug list. An item that is not an
        // TelneVexDto, or that has no siblings, leaves the screen unchanged.
        if (!list.isNullOrEmpty()) {
            val siblings = list.toTypedArray()
            navController.navigate(InstantStoriesDirections.create(dto!!.slug, siblings))
        }
    }

    /**
     * Link tiles are routed by their id string rather than by type, and an id that matches no
     * branch leaves the screen unchanged. For example, id "HORAIRE_RADIO" opens the schedule
     * filtered on FamilyTypeEnum.RADIO, while "HORAIRE" opens it on TVAPLUS.
     */
    private fun handleLinkItem(data: MultiContentData) {
        when(data.id)
        {
            "RATTRAPAGE" -> navController.navigate(CatchUpNavDirections.toCatchUp())
            "HORAIRE_RADIO" -> navController.navigate(ScheduleNavigationDirections.actionToSchedule(FamilyTypeEnum.RADIO))
            "HORAIRE" -> navController.navigate(ScheduleNavigationDirections.actionToSchedule(FamilyTypeEnum.TVAPLUS))
            "CALENDRIER_AVENT" -> navController.navigate(AdventCalendarNavigationDirections.actionToAdventCalendar())
            "QUB_RADIO_DIRECT" -> {
                (data.extra as? AudioStreamDto)?.let {
                    // Plays only when extra is an AudioStreamDto, as a one-item queue started at
                    // its uuid. Unlike openAudioStream, no analytics event is sent first.
                    playerSharedViewModel.play(listOf(it), it.uuid)
                }
            }

            "TVA_DIRECT" -> {
                // The flag picks between the LinkFactory link, which is the same route used by the
                // show lists below, and the direct video stream screen with analytics.
                if (isLoadDirectPageEnabled()) {
                    navController.navigate(LinkFactory.createLink(data.slug, data.title, data.id))
                } else {
                    navController.navigate(
                        VideoStreamDirections.create(
                            data.slug, AnalyticsDto(
                                sourceType = trackingSourceType.value,
                                sourceContentId = data.sourceContentId,
                            )
                        )
                    )
                }
            }

            "QUB_RADIO_BALADOS",
            "EMISSIONS" -> navController.navigate(LinkFactory.createLink(data.slug, data.title, data.id))
        }
    }

    /**
     * A poster wraps another item in extra, and that item's own itemType ordinal is fed back into
     * onItemClicked, so the nested item is handled like a tile of that type. Nothing happens when
     * extra is not a MultiContentData or has no itemType.
     */
    private fun handlePosterItem(data: MultiContentData) {
        (data.extra as? MultiContentData)?.let { extra ->
            extra.itemType?.let { onItemClicked(it.ordinal, extra) }
        }
    }

    private fun openSegments(data: MultiContentData) {
        // The last argument is passed as null.
        navController.navigate(AlvaRixNavigation.create(data.id, data.slug, data.title, null))
    }

    private fun openTelraFen(slug: String, title: String, id: String?) {
        navController.navigate(
            TelraFenDirections.actionToTelraFen(
                slug,
                title,
                AnalyticsDto(
                    sourceType = trackingSourceType.value.orEmpty(),
                    sourceContentId = id
                )
            )
        )
    }

    private fun openChannel(slug: String) {
        navController.navigate(ChannelDetailsNavDirections.toChannelDetails(slug))
    }

    private fun openContest(slug: String, label: String) {
        navController.navigate(SlugWebviewNavigationDirections.actionToSlugWebview(slug, label))
    }

    /**
     * Only a contentDto of type CustomPageDto navigates, and it uses that dto's own slug, title
     * and customId, not those of the tile.
     */
    private fun openCustomPage(data: MultiContentData) {
        (data.contentDto as? CustomPageDto)?.run {
            navController.navigate(CustomPageNavDirections.toCustomPage(slug, title, customId))
        }
    }

    /**
     * containerSlug is forwarded to the video screen together with the episode slug.
     */
    private fun openEpisode(slug: String, containerSlug: String, title: String, id: String?) {
        navController.navigate(
            NavigationDirections.create(
                slug = slug,
                videoTitle = title,
                analyticsDto = AnalyticsDto(sourceType = trackingSourceType.value, sourceContentId = id),
                containerSlug = containerSlug
            )
        )
    }

    /**
     * When the URL matches the internal links from the remote app config, it opens in the in-app
     * webview with the title. Otherwise it goes to openUrl, which is skipped when context is null.
     */
    private fun openExternalLink(data: String, title: String) {
        val isInternalUrl = isInternalLink(data, configService?.appConfig?.internalLinks)
        if (isInternalUrl) openInternalPage(data, title) else context?.let {
            openUrl(it,
                data
            )
        }
    }

    private fun openFeed(slug: String, title: String, id: String?, background: String?) {
        navController.navigate(
            FeedNavigationDirections.actionToFeed(
                analyticsDto = AnalyticsDto(sourceType = trackingSourceType.value, sourceContentId = id),
                slug = slug,
                title = title,
                imageUrl = background
            )
        )
    }

    private fun openInternalPage(url: String, title: String) {
        navController.navigate(InternalWebviewDirections.create(url, title))
    }

    private fun openPage(slug: String, title: String, background: String?) {
        navController.navigate(PageNavDirections.createAction(slug, title, imageUrl = background))
    }

    private fun openStory(slug: String) {
        navController.navigate(StoryDirections.actionToStory(slug))
    }

    private fun openStream(slug: String, id: String?) {
        navController.navigate(
            VideoStreamDirections.create(
                slug = slug,
                analyticsDto = AnalyticsDto(trackingSourceType.value, id)
            )
        )
    }

    private fun openVideoParent(slug: String, label: String, id: String?) {
        navController.navigate(
            VideoParentDirections.create(
                slug = slug,
                videoParentTitle = label,
                AnalyticsDto(sourceType = trackingSourceType.value, sourceContentId = id)
            )
        )
    }

    /**
     * The analytics event uses SOURCE_TYPE_CONTENT rather than the handler's trackingSourceType,
     * and it is sent before playback starts. The player gets a one-item list, with the dto's uuid
     * as the item to start from.
     */
    private fun openAudio(dto: AudioDto?) {
        dto?.let {
            playerSharedViewModel.trackAnalytics(
                AnalyticsDto(
                    TrackingSourceType.SOURCE_TYPE_CONTENT.value,
                    it.id
                )
            )
            playerSharedViewModel.play(listOf(it), dto.uuid)
        }
    }

    /**
     * Follows the same order as openAudio: analytics with SOURCE_TYPE_CONTENT first, then a
     * one-item queue started at the stream's uuid.
     */
    private fun openAudioStream(dto: AudioStreamDto?) {
        dto?.let {
            playerSharedViewModel.trackAnalytics(
                AnalyticsDto(
                    TrackingSourceType.SOURCE_TYPE_CONTENT.value,
                    it.id
                )
            )
            playerSharedViewModel.play(listOf(it), dto.uuid)
        }
    }

    /**
     * position is compared with ItemType ordinals, so it must be the ordinal of the item's type,
     * not its index in the carousel. A value that matches no branch, such as the ordinal of
     * ItemType.AudioSeason or ItemType.VideoSeason, does nothing.
     */
    override fun onItemClicked(position: Int, multiContentData: MultiContentData) {
        when (position) {
            ItemType.Poster.ordinal -> {
                handlePosterItem(multiContentData)
            }

            ItemType.Link.ordinal -> {
                handleLinkItem(multiContentData)
            }

            ItemType.Book.ordinal -> {
                // contentDto must be a BookDto or null here, since any other type fails the cast.
                // A null reaches openBookUrl and opens nothing.
                openBookUrl(multiContentData.contentDto as BookDto?)
            }

            ItemType.Segments.ordinal -> {
                openSegments(multiContentData)
            }

            ItemType.Episode.ordinal -> {
                val slug = multiContentData.slug
                // Falls back to an empty container slug when the item has no contentDto or that
                // dto has no containerSlug.
                val containerSlug = multiContentData.contentDto?.containerSlug ?: ""
                val index = multiContentData.title
                val label = multiContentData.sourceContentId
                // The item's title becomes the video title, and its sourceContentId becomes the
                // analytics content id.
                openEpisode(slug, containerSlug, index, label)
            }

            ItemType.VideoParent.ordinal -> {
                openVideoParent(multiContentData.slug, multiContentData.title, multiContentData.sourceContentId)
            }

            ItemType.Channel.ordinal -> {
                openChannel(multiContentData.slug)
            }

            ItemType.Page.ordinal -> {
                // The background is the image URL that BackgroundImageSelector picks for the 16x6
                // aspect ratio, or null when the item has no images.
                openPage(multiContentData.slug, multiContentData.title, multiContentData.images?.let {
                    BackgroundImageSelector.selectImageUrl(
                        images = it,
                        aspectRatio = AspectRatioIdentifier.AR16x6
                    )
                })
            }

            ItemType.ExternalLink.ordinal -> {
                // extra must hold the URL as a String; any other value becomes an empty URL.
                openExternalLink(data = multiContentData.extra as? String ?: "", title = multiContentData.title as? String ?: "")
            }

            ItemType.Story.ordinal -> {
                openStory(multiContentData.slug)
            }

            ItemType.Stream.ordinal -> {
                openStream(multiContentData.slug, multiContentData.sourceContentId)
            }

            // Uses the same 16x6 background choice as Page tiles, passed to the feed as imageUrl.
            ItemType.Feed.ordinal -> {
                openFeed(multiContentData.slug, multiContentData.title,
                    multiContentData.sourceContentId, multiContentData.images?.let {
                        BackgroundImageSelector.selectImageUrl(
                            images = it,
                            aspectRatio = AspectRatioIdentifier.AR16x6
                        )
                    })
            }

            ItemType.Audio.ordinal -> {
                openAudio(multiContentData.extra as? AudioDto)
            }

            ItemType.AudioStream.ordinal -> {
                openAudioStream(multiContentData.extra as? AudioStreamDto)
            }

            ItemType.TelraFen.ordinal -> {
                openTelraFen(multiContentData.slug, multiContentData.title, multiContentData.sourceContentId)
            }

            ItemType.AlvaRix.ordinal -> {
                // AlvaRix tiles play their AudioDto exactly as Audio tiles do, rather than going
                // through openSegments.
                openAudio(multiContentData.extra as? AudioDto)
            }

            ItemType.TelneVex.ordinal -> {
                openTelneVex(multiContentData)
            }

            ItemType.CustomPage.ordinal -> {
                openCustomPage(multiContentData)
            }

            ItemType.Contest.ordinal -> {
                // The title becomes the webview label shown for the contest slug.
                openContest(multiContentData.slug, multiContentData.title)
            }
        }
    }

}
