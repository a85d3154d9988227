/*
 * Runs one cross-type content search and regroups the flat result list into a
 * UniversalSearchResponse. search sends eight typology filters with a limit of five to the
 * ContentSearch provider, then hands any non-error data to toUniversalSearchResponse, which sorts
 * items by their DTO class and, for video parents, also by sub-typology. An error status or
 * missing data becomes a default error result.
 */
package app.search5

import app.search2.ContentSearch
import app.search2.TypologySubTypology
import app.search3.UniversalSearch
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.TelraFenDto
import com.sydarix.qub.common.media.dto.BookDto
import com.sydarix.qub.common.media.dto.ChannelDto
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.FeedSubTypologyEnum
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.UniversalSearchResponse
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoParentSubTypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto

internal class QubUniversalSearchUseCase(private val qubSearchProvider: ContentSearch) :
    UniversalSearch {
    /**
     * Each bucket is a separate pass over data, so an item lands in every bucket whose filter it
     * passes. A VideoParentDto whose subTypology is none of SHOW, MOVIE, DOCUMENTARY or
     * PERFORMANCE appears in no bucket, and DTOs of classes not listed here are dropped. An empty
     * list gives all-empty buckets.
     */
    private fun toUniversalSearchResponse(data: List<ContentDto>): UniversalSearchResponse {
        return UniversalSearchResponse(
            feeds = data.filterIsInstance<FeedDto>(),
            items = data.filterIsInstance<StoryDto>(),
            channels = data.filterIsInstance<ChannelDto>(),
            series = data.filterIsInstance<VideoParentDto>()
                .filter { content -> content.subTypology == VideoParentSubTypologyEnum.SHOW },
            movies = data.filterIsInstance<VideoParentDto>()
                .filter { content -> content.subTypology == VideoParentSubTypologyEnum.MOVIE },
            documentaries = data.filterIsInstance<VideoParentDto>()
                .filter { content -> content.subTypology == VideoParentSubTypologyEnum.DOCUMENTARY },
            performances = data.filterIsInstance<VideoParentDto>()
                .filter { content -> content.subTypology == VideoParentSubTypologyEnum.PERFORMANCE },
            videos = data.filterIsInstance<VideoDto>(),
            audios = data.filterIsInstance<AudioDto>(),
            audioShows = data.filterIsInstance<TelraFenDto>(),
            books = data.filterIsInstance<BookDto>()
        )
    }

    /**
     * Feeds are limited to the SOURCE sub-typology, while the other seven typologies carry no
     * sub-typology filter, and no owner is passed. The provider result is always rewrapped, so
     * callers get a CommonResult of the grouped response rather than the raw list.
     */
    override suspend fun search(searchCriteria: String) =
        qubSearchProvider.search(
            typologiesSubTypologies = listOf(
                TypologySubTypology(
                    typology = TypologyEnum.FEED.value,
                    subTypology = FeedSubTypologyEnum.SOURCE.value,
                ),
                TypologySubTypology(TypologyEnum.STORY.value),
                TypologySubTypology(TypologyEnum.CHANNEL.value),
                TypologySubTypology(TypologyEnum.VIDEO.value),
                TypologySubTypology(TypologyEnum.VIDEO_SHOW.value),
                TypologySubTypology(TypologyEnum.AUDIO.value),
                TypologySubTypology(TypologyEnum.AUDIO_SHOW.value),
                TypologySubTypology(TypologyEnum.BOOK_VARIANT.value),
            ),
            query = searchCriteria,
            limit = 5,
        ).let { result ->
            val data = result.data
            // Both checks are needed because a status other than ERROR can still come with null
            // data, and that case also becomes an error rather than an empty response. For
            // example, a success holding an empty list yields success with every bucket empty.
            if (result.status != Status.ERROR && data != null) {
                CommonResult.success(data = toUniversalSearchResponse(data))
            } else {
                // Error result with default message and code
                CommonResult.error()
            }
        }
}
