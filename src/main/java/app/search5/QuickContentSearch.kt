/*
 * Runs a content search across the channel, video, video show and story typologies through the
 * injected ContentSearch, filtered by the library owner.
 */
package app.search5

import app.search3.ContentListSearch
import app.search2.TypologySubTypology
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import library.LibraryFilter

class QuickContentSearch(

    private val qubSearchProvider: app.search2.ContentSearch,

    private val appHelper: LibraryFilter

) : ContentListSearch {

    override suspend fun search(searchCriteria: String): CommonResult<out List<ContentDto>> {
        // This passes the fixed 5 where CustomPageSearch and TypologySearch pass 100.
        // getOwnerFilter turns an ALL owner into null and any other owner into its value string.
        return qubSearchProvider.search(
            listOf(
                TypologySubTypology(TypologyEnum.CHANNEL.value),
                TypologySubTypology(TypologyEnum.VIDEO.value),
                TypologySubTypology(TypologyEnum.VIDEO_SHOW.value),
                TypologySubTypology(TypologyEnum.STORY.value)
            ),
            searchCriteria,
            5,
            SearchTypeMapper.getOwnerFilter(appHelper.owner)
        )
    }
}
