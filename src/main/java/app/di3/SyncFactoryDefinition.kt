package app.di3

import app.home.HomePagePagingSource
import app.videodetails.GetEntityDetailsWithProgressionUseCase
import browse.BrowseStateService
import app.content.uistate.ContentListUiStateMapper
import kotlin.jvm.internal.Lambda
import app.videodetails.ContentSyncUseCase

internal object SyncFactoryDefinition : Lambda<HomePagePagingSource>(2), Function2<z00.a_2,
    w00.a_2, HomePagePagingSource> {
  /**
   * HomePagePagingSource takes four positional arguments, each from a scope.c call with null in
   * the string position. The order is the sync use case, the details use case, BrowseStateService,
   * then the mapper.
   */
  public override operator fun invoke(scope: z00.a_2, parameters: w00.a_2):
      HomePagePagingSource = HomePagePagingSource(
    scope.c(ContentSyncUseCase::class, null, null),
    scope.c(GetEntityDetailsWithProgressionUseCase::class, null, null),
    scope.c(BrowseStateService::class, null, null),
    scope.c(ContentListUiStateMapper::class, null, null),
  )
}
