/*
 * Searches within a single typology and optional sub-typology chosen by the caller, through the
 * injected ContentSearch, filtered by the library owner.
 */
package app.search5

import app.search3.ContentSearch
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import library.LibraryFilter

class TypologySearch(

    private val qubSearchProvider: app.search2.ContentSearch,

    private val appHelper: LibraryFilter

) : ContentSearch {

    override suspend fun searchContents(
        query: String, typology: TypologyEnum, subTypology: String?
    ): CommonResult<out List<ContentDto>> {
        return qubSearchProvider.searchBySubTypologies(
            listOf(typology.value),
            if (subTypology != null) listOf(subTypology) else null,
            query,
            100,
            SearchTypeMapper.getOwnerFilter(appHelper.owner)
        )
    }
}
