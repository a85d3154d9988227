/*
 * Callback interface that receives the VideoDto of a clicked video.
 */
package app.video

import com.sydarix.qub.common.media.dto.VideoDto

interface VideoClickListener {
    fun onVideoClick(video: VideoDto)
}
