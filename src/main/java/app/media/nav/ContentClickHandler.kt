/*
 * Defines the callbacks for a click on a content item, with one method per content DTO type, each
 * taking the clicked item's DTO. The caller picks the method that matches the item's type. An
 * implementer must provide all fourteen methods, unless it extends DefaultContentClickHandler,
 * which already supplies an empty handler for posters.
 */
package app.media.nav

import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.TelraFenDto
import com.sydarix.qub.common.media.dto.AudioStreamDto
import com.sydarix.qub.common.media.dto.BookDto
import com.sydarix.qub.common.media.dto.ChannelDto
import com.sydarix.qub.common.media.dto.CustomPageDto
import com.sydarix.qub.common.media.dto.ExternalLinkPresentationDto
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.PosterDto
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoStreamDto

interface ContentClickHandler {

    fun onPageClicked(dto: PageDto)

    fun onVideoClicked(dto: VideoDto)

    fun onStoryClicked(dto: StoryDto)

    fun onVideoParentClicked(dto: VideoParentDto)

    fun onVideoStreamClicked(dto: VideoStreamDto)

    fun onAudioClicked(dto: AudioDto)

    fun onTelraFenClicked(dto: TelraFenDto)

    fun onAudioStreamClicked(dto: AudioStreamDto)

    fun onBookClicked(dto: BookDto)

    fun onCustomPageClicked(dto: CustomPageDto)

    fun onChannelClicked(dto: ChannelDto)

    /**
     * External links arrive as their presentation DTO, not as a content DTO like the other kinds.
     */
    fun onExternalLinkClicked(dto: ExternalLinkPresentationDto)

    fun onFeedClicked(dto: FeedDto)

    /**
     * DefaultContentClickHandler implements this one as a no-op.
     */
    fun onPosterClicked(dto: PosterDto)


}
