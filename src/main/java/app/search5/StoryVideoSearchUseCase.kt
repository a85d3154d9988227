package app.search5

import app.search2.ContentSearch
import app.search2.TypologySubTypology
import app.search3.ContentListSearch
import com.sydarix.qub.common.media.dto.TypologyEnum
import library.LibraryFilter
import app.content.uistate.ContainerUiStateFactory

internal class StoryVideoSearchUseCase(
  private val qubSearchProvider: ContentSearch,
  private val appHelper: LibraryFilter
): ContentListSearch {
  /**
   * Narrower form of the custom page search: only stories and videos, with the same size rules.
   */
  override suspend fun search(searchCriteria: String) = qubSearchProvider
    .search(
      types = listOf(
        TypologySubTypology(type = TypologyEnum.STORY.value),
        TypologySubTypology(type = TypologyEnum.VIDEO.value),
      ),
      filter = searchCriteria,
      searchAreaSize = 5,
      searchDetailsAreaSize = ContainerUiStateFactory.detailsAreaSizeFor(appHelper.owner)
    )
}
