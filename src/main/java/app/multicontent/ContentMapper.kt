package app.multicontent

import app.carousel.items.AdItem
import app.carousel.items.AudioItem
import app.carousel.items.AudioSeasonItem
import app.carousel.items.TelraFenItem
import app.carousel.items.AudioStreamItem
import app.carousel.items.BookItem
import app.carousel.items.ChannelItem
import app.carousel.items.ContestItem
import app.carousel.items.CustomPageItem
import app.carousel.items.ExternalLinkItem
import app.carousel.items.FeedItem
import app.carousel.items.TelneVexItem
import app.carousel.items.LinkItem
import app.carousel.items.PageItem
import app.carousel.items.PosterItem
import app.carousel.items.DownloadState2 as PresentationItem
import app.carousel.items.AlvaRixItem
import app.carousel.items.ReferenceItem
import app.carousel.items.StoryItem
import app.carousel.items.StreamContentItem
import app.carousel.items.VideoItem
import app.carousel.items.VideoParentItem
import app.carousel.items.VideoSeasonContentItem
import app.content3.AdDto
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.AudioSeasonDto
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
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.PosterDto
import com.sydarix.qub.common.media.dto.AlvaRixDto
import com.sydarix.qub.common.media.dto.ReferenceDto
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoSeasonDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto

/**
 * Branches are tested in order and the first match wins. If one listed DTO type extends another,
 * the subtype must come before its supertype, or it would map to the supertype's item.
 */
fun ContentDto.toContentPresentation(): PresentationItem? {
    return when(this) {
        is StoryDto -> StoryItem(contentDto = this)
        is VideoDto -> VideoItem(contentDto = this)
        is ExternalLinkPresentationDto -> ExternalLinkItem(contentDto = this)
        is LinkPresentationDto -> LinkItem(contentDto = this)
        is VideoParentDto -> VideoParentItem(contentDto = this)
        is VideoSeasonDto -> VideoSeasonContentItem(contentDto = this)
        is VideoStreamDto -> StreamContentItem(contentDto = this)
        is ChannelDto -> app.carousel.items.ChannelItem(contentDto = this)
        is PageDto -> PageItem(contentDto = this)
        is PosterDto -> PosterItem(contentDto = this)
        is AudioDto -> AudioItem(contentDto = this)
        is TelraFenDto -> TelraFenItem(contentDto = this)
        is AudioSeasonDto -> AudioSeasonItem(contentDto = this)
        is AudioStreamDto -> AudioStreamItem(contentDto = this)
        is FeedDto -> FeedItem(contentDto = this)
        is ReferenceDto -> ReferenceItem(contentDto = this)
        is AlvaRixDto -> AlvaRixItem(contentDto = this)
        is AdDto -> AdItem(contentDto = this)
        is BookDto -> BookItem(contentDto = this)
        is TelneVexDto -> TelneVexItem(contentDto = this)
        is CustomPageDto -> CustomPageItem(contentDto = this)
        is ContestDto -> ContestItem(contentDto = this)
        else -> {
            // Unlisted ContentDto subtypes yield null instead of throwing, so one unsupported item
            // does not abort mapping. toContentPresentations drops these nulls. A new DTO type
            // stays invisible until it gets a branch here.
            null
        }
    }
}

/**
 * Maps a list of [ContentDto] items to a list of [PresentationItem].
 *
 * This function iterates through each [ContentDto] in the list and converts it into its
 * corresponding [PresentationItem] using the [toContentPresentation] extension function.
 * It then filters out any null presentation items (i.e., those that were not in the predefined
 * list of content types handled by [toContentPresentation]) and collects the non-null
 * [PresentationItem] instances into a new list.
 *
 * @receiver List of [ContentDto] items to be mapped.
 * @return A List of [PresentationItem] objects corresponding to the non-null mapped content items.
 */
fun List<ContentDto>.toContentPresentations(): List<PresentationItem> = mapNotNull { it.toContentPresentation() }

/**
 * Filters a list of [ContentListDto] and keeps only the non-empty items.
 *
 * A [ContentListDto] is considered non-empty if its `contents` list is not empty,
 * or if its `isProgression` flag is true.
 *
 * @receiver List of [ContentListDto] objects to be filtered.
 * @return A List of non-empty [ContentListDto] objects.
 * @see ContentListDto
 */
fun List<ContentListDto>.filterNonEmptyContentLists() : List<ContentListDto> =
    this.filter {
        // For example, a list with no contents and isProgression false is removed. A list with no
        // contents and isProgression true is kept. A list with two contents is kept whatever its
        // flag.
        it.contents.isNotEmpty() || it.isProgression
    }
