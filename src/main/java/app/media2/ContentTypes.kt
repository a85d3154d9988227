/*
 * Decides which ContentDto subtypes the app treats as supported. The check is one chain of type
 * tests over sixteen DTO classes, and a match on any of them gives true.
 */
package app.media2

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
import com.sydarix.qub.common.media.dto.AlvaRixDto
import com.sydarix.qub.common.media.dto.ReferenceDto
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.ContentDto

object ContentTypes {

   /**
    * Each test uses "is", so subclasses of listed types also pass. A FeedDto gives true. A
    * ContentDto whose class is not one of the sixteen and extends none of them gives false. New
    * content types are rejected until they are added here.
    */
   fun isSupportedContent(contentDto: ContentDto): Boolean =
      contentDto is PosterDto ||
         contentDto is StoryDto ||
         contentDto is VideoParentDto ||
         contentDto is VideoDto ||
         contentDto is PageDto ||
         contentDto is VideoStreamDto ||
         contentDto is ChannelDto ||
         contentDto is AudioDto ||
         contentDto is TelraFenDto ||
         contentDto is AudioStreamDto ||
         contentDto is FeedDto ||
         contentDto is ReferenceDto ||
         contentDto is ExternalLinkPresentationDto ||
         contentDto is AlvaRixDto ||
         contentDto is CustomPageDto ||
         contentDto is BookDto

}
