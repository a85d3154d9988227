/*
 * Creates the HomePagePagingSource, the type HomeSingleDefinition requests first. It combines the
 * home page content use case, entity details with progression, the browse state service and the
 * content list UI state mapper.
 */
package app.di3

import app.home.HomePagePagingSource
import usecase.GetEntityDetailsWithProgressionUseCase
import browse.BrowseStateService
import app.content.uistate.ContentListUiStateMapper
import kotlin.jvm.internal.Lambda
import home.HomePageContentUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object SyncFactoryDefinition : Lambda<HomePagePagingSource>(2), Function2<Scope,
    ParametersHolder, HomePagePagingSource> {
  /**
   * Each lookup is unqualified and runs, in constructor order, whenever this lambda is invoked.
   */
  public override operator fun invoke(scope: Scope, parameters: ParametersHolder):
      HomePagePagingSource = HomePagePagingSource(
    scope.get(HomePageContentUseCase::class, null, null),
    scope.get(GetEntityDetailsWithProgressionUseCase::class, null, null),
    scope.get(BrowseStateService::class, null, null),
    scope.get(ContentListUiStateMapper::class, null, null),
  )
}
