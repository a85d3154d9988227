package app.search5

import app.search2.ContentSearch
import app.search2.TypologySubTypology
import app.search3.ContentListSearch
import com.sydarix.qub.common.media.dto.TypologyEnum
import library.LibraryFilter
import app.content.uistate.ContainerUiStateFactory

internal class CustomPageSearchUseCase(
  private val qubSearchProvider: ContentSearch,
  private val appHelper: LibraryFilter
): ContentListSearch {
  /**
   * Returns the provider result unchanged. Unlike universal search, it includes custom pages, and
   * the details area size depends on the library owner.
   */
  override suspend fun search(searchCriteria: String) = qubSearchProvider
    .search(
      types = listOf(
        TypologySubTypology(type = TypologyEnum.CUSTOM_PAGE.value),
        TypologySubTypology(type = TypologyEnum.STORY.value),
        TypologySubTypology(type = TypologyEnum.VIDEO.value),
        TypologySubTypology(type = TypologyEnum.VIDEO_SHOW.value),
      ),
      filter = searchCriteria,
      searchAreaSize = 5,
      searchDetailsAreaSize = ContainerUiStateFactory.detailsAreaSizeFor(appHelper.owner)
    )
}
