package app.search5

import app.search2.ContentSearch
import app.search2.TypologySubTypology
import app.search3.ContentListSearch
import com.sydarix.qub.common.media.dto.TypologyEnum
import library.LibraryFilter

internal class StoryVideoSearchUseCase(
  private val qubSearchProvider: ContentSearch,
  private val appHelper: LibraryFilter
): ContentListSearch {
  /**
   * Narrower form of the custom page search: only stories and videos, with the same limit and owner.
   */
  override suspend fun search(searchCriteria: String) = qubSearchProvider
    .search(
      typologiesSubTypologies = listOf(
        TypologySubTypology(typology = TypologyEnum.STORY.value),
        TypologySubTypology(typology = TypologyEnum.VIDEO.value),
      ),
      query = searchCriteria,
      limit = 5,
      owner = SearchTypeMapper.getOwnerFilter(appHelper.owner)
    )
}
