/*
 * Searches content in the custom page and story typologies through the injected ContentSearch,
 * filtered by the owner taken from LibraryFilter.
 */
package app.search5

import app.search2.ContentSearch
import app.search2.TypologySubTypology
import app.search3.ContentListSearch
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import library.LibraryFilter

class CustomPageSearch(

    private val qubSearchProvider: ContentSearch,

    private val appHelper: LibraryFilter

) : ContentListSearch {

    override suspend fun search(searchCriteria: String): CommonResult<out List<ContentDto>> {
        // This differs from QuickContentSearch only in its typology list and in passing the fixed
        // 100 where that class passes 5.
        return qubSearchProvider.search(
            listOf(
                TypologySubTypology(TypologyEnum.CUSTOM_PAGE.value),
                TypologySubTypology(TypologyEnum.STORY.value)
            ),
            searchCriteria,
            100,
            SearchTypeMapper.getOwnerFilter(appHelper.owner)
        )
    }
}
