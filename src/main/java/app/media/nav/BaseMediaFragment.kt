/*
 * Routes clicks on content items from a list screen to navigation, an external link or the shared
 * player. Callbacks on the anonymous click handler take one of three paths: most item types ask an
 * overridable destination hook for NavDirections and navigate only when it returns one; books and
 * custom pages are turned into multi-content data and handed to the navigator built in initialize;
 * audio items go through trackAndOpenMedia, which sends analytics, sets the player queue and may
 * start playback. Subclasses can override the destination hooks, the track list and the autoplay
 * switch, and navigator must be assigned in initialize before any book or custom-page click
 * arrives.
 */
package app.media.nav

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.TelraFenDto
import com.sydarix.qub.common.media.dto.AudioStreamDto
import com.sydarix.qub.common.media.dto.BookDto
import com.sydarix.qub.common.media.dto.ChannelDto
import com.sydarix.qub.common.media.dto.CustomPageDto
import com.sydarix.qub.common.media.dto.ExternalLinkPresentationDto
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.MediaItem2
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.PosterDto
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.toolbox.openUrl
import app.multicontent.toContentPresentation
import app.navigation.click.ContentClickHandler
import app.navigation.click.ContentClickListener
import app.player.viewmodel.PlayerSharedViewModel
import navigation.NavigationStepFactory
import ads2.VideoAdDialogLauncher
import ads2.VideoAdParameters
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.get

abstract class BaseMediaFragment : BaseContentListFragment() {

    /**
     * Resolved from Koin on first access, not at construction, so the lookup happens only once the
     * fragment first touches the player.
     */
    protected val playerController: PlayerSharedViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }
    private val trackRepository: NavigationStepFactory by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }
    /**
     * Assigned in initialize; a book or custom-page click before that throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var navigator: ContentClickListener

    val clickListener = object : DefaultContentClickHandler() {
        private fun playAudio(dto: AudioDto) {
            // The audio is opened only inside the trailing lambda, so playback waits on whatever
            // the ad launcher does before it invokes that callback.
            VideoAdDialogLauncher.showVideoAd(
                activity,
                VideoAdParameters(dto.slug, dto.typology, dto.adUnit)
            ) {
                trackAndOpenMedia(dto)
            }
        }

        override fun onExternalLinkClicked(externalLinkPresentationDto: ExternalLinkPresentationDto) {
            openUrl(externalLinkPresentationDto.url)
        }

        // The click is dropped unless both the converted data and its item type exist; the type is
        // passed on as the enum ordinal, not the enum itself.
        override fun onBookClicked(bookDto: BookDto) {
            val presentation = bookDto.toContentPresentation()
            val data = presentation?.getMultiContentData()
            val type = data?.itemType?.ordinal
            if (type != null && data != null) {
                navigator.onItemClicked(type, data)
            }
        }

        override fun onVideoClicked(videoDto: VideoDto) {
            getVideoDestination(videoDto)?.let {
                findNavController().navigate(it)
            }
        }

        override fun onVideoParentClicked(videoParentDto: VideoParentDto) {
            getVideoParentDestination(videoParentDto)?.let {
                findNavController().navigate(it)
            }
        }

        override fun onCustomPageClicked(customPage: CustomPageDto) {
            val presentation = customPage.toContentPresentation()
            val data = presentation?.getMultiContentData()
            val type = data?.itemType?.ordinal
            if (type != null && data != null) {
                navigator.onItemClicked(type, data)
            }
        }

        // Unlike onAudioClicked, audio streams skip the video-ad step and open at once.
        override fun onAudioStreamClicked(audioStream: AudioStreamDto) {
            trackAndOpenMedia(audioStream)
        }

        override fun onStoryClicked(storyDto: StoryDto) {
            getStoryDestination(storyDto)?.let {
                findNavController().navigate(it)
            }
        }

        override fun onFeedClicked(feedDto: FeedDto) {
            getFeedDestination(feedDto)?.let {
                findNavController().navigate(it)
            }
        }

        // Two null checks in a chain: no linked content, or a step with no destination, means
        // nothing happens.
        override fun onPosterClicked(posterDto: PosterDto) {
            posterDto.linkedContentDto?.let {
                trackRepository.createContentStep(it)
            }?.getDestination()?.let {
                findNavController().navigate(it)
            }
        }

        override fun onVideoStreamClicked(videoStreamDto: VideoStreamDto) {
            getVideoStreamDestination(videoStreamDto)?.let {
                findNavController().navigate(it)
            }
        }

        override fun onTelraFenClicked(telraFen: TelraFenDto) {
            getTelraFenDestination(telraFen)?.let {
                findNavController().navigate(it)
            }
        }

        override fun onChannelClicked(channelDto: ChannelDto) {
            getChannelDestination(channelDto)?.let {
                findNavController().navigate(it)
            }
        }

        override fun onPageClicked(pageDto: PageDto) {
            getPageDestination(pageDto)?.let {
                findNavController().navigate(it)
            }
        }

        override fun onAudioClicked(audio: AudioDto) {
            playAudio(audio)
        }
    }

    private fun sendPlaybackAnalytics(mediaTrack: MediaItem2) {
        playerController.trackAnalytics(
            AnalyticsDto(
                TrackingSourceType.SOURCE_TYPE_CONTENT.value,
                mediaTrack.contextId
            )
        )
    }

    /**
     * Analytics are sent first, then the queue is set with the clicked track selected, then
     * playback may start. With the default track list, clicking audio A gives the list [A], queues
     * [A] with A selected and calls play([A], A's uuid).
     */
    private fun trackAndOpenMedia(mediaTrack: MediaItem2) {
        sendPlaybackAnalytics(mediaTrack)

        val mediaTrackList = getMediaTrackList(mediaTrack)

        showTrackList(mediaTrackList, mediaTrack.uuid)

        if (isAutoPlayEnabled()) {
            // playing the right track immediately
            playerController.play(mediaTrackList, mediaTrack.uuid)
        }
    }

    private fun showTrackList(mediaTrackList: List<MediaItem2>, defaultTrackUuid: String) {
        playerController.setQueueAndSelectTrack(mediaTrackList, defaultTrackUuid)
    }

    /**
     * A null context, as when the fragment is detached, means the link is silently not opened; the
     * two-argument call goes to the imported toolbox function, not back to this method.
     */
    private fun openUrl(url: String) {
        context?.let {
            openUrl(it, url)
        }
    }

    /**
     * Each destination hook returns null by default, so the base class ignores these clicks until
     * a subclass overrides the matching hook.
     */
    protected open fun getVideoStreamDestination(videoStreamDto: VideoStreamDto): NavDirections? {
        return null
    }

    protected open fun getVideoDestination(videoDto: VideoDto): NavDirections? {
        return null
    }

    protected open fun getVideoParentDestination(videoParentDto: VideoParentDto): NavDirections? {
        return null
    }

    protected open fun getTelraFenDestination(telraFen: TelraFenDto): NavDirections? {
        return null
    }

    protected open fun getChannelDestination(channelDto: ChannelDto): NavDirections? {
        return null
    }

    protected open fun getPageDestination(pageDto: PageDto): NavDirections? {
        return null
    }

    protected open fun getFeedDestination(feedDto: FeedDto): NavDirections? {
        return null
    }

    protected open fun getStoryDestination(storyDto: StoryDto): NavDirections? {
        return null
    }

    /**
     * Called with no argument it returns an empty list; with a track it returns a one-item list,
     * so overrides can widen playback to a whole list of tracks.
     */
    protected open fun getMediaTrackList(mediaTrack: MediaItem2? = null): List<MediaItem2> {
        return if (mediaTrack != null) listOf(mediaTrack) else listOf()
    }

    /**
     * Returning false leaves the queue set and the track selected without calling play.
     */
    open fun isAutoPlayEnabled(): Boolean {
        return true
    }

    /**
     * An empty list does nothing. Otherwise the first track is selected and drives the analytics
     * context, and unlike trackAndOpenMedia this path never calls play.
     */
    protected fun openMediaTrackList(mediaTrackList: List<MediaItem2>) {
        if (mediaTrackList.isNotEmpty()) {
            val mediaTrack = mediaTrackList.first()
            sendPlaybackAnalytics(mediaTrack)
            showTrackList(mediaTrackList, mediaTrack.uuid)
        }
    }

    /**
     * findNavController needs the fragment to be hosted by a NavController, so this is only called
     * from initialize, not at construction.
     */
    protected fun createNavigator(): ContentClickHandler {
        return ContentClickHandler(
            context,
            findNavController(),
            playerController,
            TrackingSourceType.SOURCE_TYPE_CONTENT
        )
    }

    /**
     * The superclass setup runs before navigator is created.
     */
    override fun initialize() {
        super.initialize()

        navigator = createNavigator()
    }
}
