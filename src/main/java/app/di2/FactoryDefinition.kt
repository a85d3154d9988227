/*
 * Builds a ProfileDataSource from the use case that loads entity details with progression, the
 * browse state service and the content list UI state mapper. Each is resolved from its unqualified
 * binding.
 */
package app.di2

import app.content.uistate.ContentListUiStateMapper
import browse.BrowseStateService
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sport.ProfileDataSource
import usecase.GetEntityDetailsWithProgressionUseCase

internal object `FactoryDefinition` : Lambda<ProfileDataSource>(2),
    Function2<Scope, ParametersHolder, ProfileDataSource> {
  /**
   * A new ProfileDataSource is built per call. ProfileViewModelDefinition resolves one of these as
   * its data source.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): ProfileDataSource =
      ProfileDataSource(
          getEntityDetailsWithProgressionUseCase =
              scope.get(clazz = GetEntityDetailsWithProgressionUseCase::class, qualifier = null,
                  parameters = null),
          browseStateService = scope.get(clazz = BrowseStateService::class, qualifier = null,
              parameters = null),
          contentListUiStateMapper =
              scope.get(clazz = ContentListUiStateMapper::class, qualifier = null, parameters = null)
        )
}
