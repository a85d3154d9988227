package com.sydarix.qub.toolbox.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.live.toolbox.VideoStreamViewModel
import app.navigation.click.ContentClickHandler
import app.ui.binding.MultiContentBinding
import app.video.VideoStreamAdapter
import app.videodetails.VideoPlayerFragment
import com.nurun.tva_sports.R
import com.sydarix.googlecast.mediaroute.ColorableMediaRouteButton
import com.sydarix.qub.common.analytics.AnalyticsConstants
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.toolbox.multicontent.carousel.MultiContentTypeEnum
import com.sydarix.videoplayer.VideoPlayerType
import content.holder.ContentAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import video.analytics.base.VideoPlayerParams

/**
 * A channel's live stream: the live player on top, fed with the stream's player parameters, and
 * the summary of the program on air below it.
 */
class VideoStreamFragment : VideoPlayerFragment() {

    override val viewModel: VideoStreamViewModel by viewModel()

    override val videoPlayerType: VideoPlayerType = VideoPlayerType.LIVE

    private var videoContainer: FrameLayout? = null
    private var closeButton: ImageButton? = null
    private var castButton: ColorableMediaRouteButton? = null
    private var multiContent: MultiContentBinding? = null

    private fun args(): VideoStreamFragmentArgs? = arguments?.let { VideoStreamFragmentArgs.fromBundle(it) }

    override fun getAnalyticsDto(): AnalyticsDto? = args()?.analyticsDto

    override fun getContentType(): String? = MultiContentTypeEnum.VIDEO_STREAM.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_video_stream, container, false)
        videoContainer = view.findViewById(R.id.videoFragmentContainer)
        closeButton = view.findViewById(R.id.videoDetailsCloseButton)
        castButton = view.findViewById(R.id.videoDetailsCastButton)
        multiContent = MultiContentBinding.bind(view.findViewById(R.id.videoStreamMultiContent))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.slug = args()?.slug.orEmpty()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        videoContainer = null
        closeButton = null
        castButton = null
        multiContent = null
        super.onDestroyView()
    }

    override fun createHeaderAdapter(): ContentAdapter = VideoStreamAdapter()

    override fun createNavigator(): ContentClickHandler = ContentClickHandler(
        context,
        findNavController(),
        mediaRepository,
        AnalyticsConstants.TrackingSourceType.SOURCE_TYPE_CONTENT
    )

    override fun loadFamilyData(refresh: Boolean, persistData: Boolean) {
        viewModel.loadStream(viewModel.slug, refresh, persistData)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The stream as loaded: its player parameters go to the live player.
        viewModel.selectedContentLiveData.observe(viewLifecycleOwner) { stream ->
            viewModel.referenceId = stream?.referenceId.orEmpty()
            setTitle(stream?.label)
            setContent(stream)
            prepareVideoContainer()
            multiContentHeaderAdapter.setContent(stream)
            viewModel.trackStreamSelected()
            getAnalyticsDto()?.let { viewModel.trackAnalyticsEvent(it) }
        }
        // The stream with its program on air, each time the program is resolved.
        viewModel.streamEventsLiveData.observe(viewLifecycleOwner) { stream ->
            multiContentHeaderAdapter.setContent(stream)
        }
    }

    override fun getAdState(): LiveData<VideoPlayerParams> = viewModel.summaryLiveData

    override fun getCastButton(): ColorableMediaRouteButton? = castButton

    override fun getFullscreenButton(): ImageButton? = closeButton

    override fun getVideoContainer(): FrameLayout? = videoContainer

    override fun getLoadingLayout(): LinearLayout? = multiContent?.progressLayout?.linearLayout

    override fun getContentRecyclerView(): RecyclerView? = multiContent?.recyclerView

    override fun onPlaybackStarted() {
        getAnalyticsDto()?.let { viewModel.trackPlaybackEvent(it) }
    }

    override fun onPlaybackPaused() {
        viewModel.trackPauseAdClicked()
    }

    override fun onAdStarted() {
    }

    override fun onAdCompleted() {
    }

    override fun onAdClicked() {
        viewModel.trackPlayerAdClicked()
    }
}
