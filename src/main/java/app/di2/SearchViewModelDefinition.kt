/*
 * Builds the search screen's SearchViewModel. Its only dependency is the unqualified
 * RemoteConfigSource binding, such as the one ConfigServiceDefinition provides.
 */
package app.di2

import app.config3.RemoteConfigSource
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import search.SearchViewModel

internal object `SearchViewModelDefinition` : Lambda<SearchViewModel>(2),
    Function2<Scope, ParametersHolder, SearchViewModel> {
  override fun invoke(scope: Scope, params: ParametersHolder): SearchViewModel =
      SearchViewModel(
          sourceConfig = scope.get(clazz = RemoteConfigSource::class, qualifier = null,
              parameters = null)
        )
}
