package video.analytics.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brightcove.player.edge.Catalog
import com.brightcove.player.edge.CatalogError
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.model.Video

/**
 * Loads a Video from the catalog by reference id and exposes it, catalog errors and player params
 * as LiveData.
 */
abstract class CatalogViewModel(private val catalog: Catalog) : ViewModel() {

    private val _playerParams: MutableLiveData<VideoPlayerParams> = MutableLiveData()
    private val _video = MutableLiveData<Video>()
    private val _errors = MutableLiveData<List<CatalogError>>()

    private val videoListener = object : VideoListener() {
        override fun onError(errors: List<CatalogError>) {
            super.onError(errors)
            _errors.value = errors
        }

        override fun onVideo(video: Video?) {
            publishVideo(video)
        }
    }

    private fun isLoadBlocked(): Boolean {
        return false
    }

    /**
     * A null video is ignored, so observers keep the last published one.
     */
    private fun publishVideo(video: Video?) {
        video?.let {
            _video.value = it
        }
    }

    fun requestVideo(videoReferenceId: String) {

        if (isLoadBlocked()) {
            return
        }

        catalog.findVideoByReferenceID(videoReferenceId, videoListener)
    }

    /**
     * Returns the ads anonymous id, or an empty string when params, ads parameters or the id are
     * missing.
     */
    fun getReferenceId(): String {
        _playerParams.value?.adsParameters?.anonymousId?.let {
            return it
        }
        return ""
    }

    val errors: LiveData<List<CatalogError>>
        get() = _errors

    val video: LiveData<Video>
        get() = _video

    val playerParams: LiveData<VideoPlayerParams>
        get() = _playerParams

    fun setPlayerParams(videoPlayerParams: VideoPlayerParams) {
        this._playerParams.value = videoPlayerParams
    }
}
