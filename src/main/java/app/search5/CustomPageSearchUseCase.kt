package app.search5

import app.search2.ContentSearch
import app.search2.TypologySubTypology
import app.search3.ContentListSearch
import com.sydarix.qub.common.media.dto.TypologyEnum
import library.LibraryFilter

internal class CustomPageSearchUseCase(
  private val qubSearchProvider: ContentSearch,
  private val appHelper: LibraryFilter
): ContentListSearch {
  /**
   * Returns the provider result unchanged. Unlike universal search, it includes custom pages, and
   * the search is limited to the library owner (ALL sends no owner filter).
   */
  override suspend fun search(searchCriteria: String) = qubSearchProvider
    .search(
      typologiesSubTypologies = listOf(
        TypologySubTypology(typology = TypologyEnum.CUSTOM_PAGE.value),
        TypologySubTypology(typology = TypologyEnum.STORY.value),
        TypologySubTypology(typology = TypologyEnum.VIDEO.value),
        TypologySubTypology(typology = TypologyEnum.VIDEO_SHOW.value),
      ),
      query = searchCriteria,
      limit = 5,
      owner = SearchTypeMapper.getOwnerFilter(appHelper.owner)
    )
}
