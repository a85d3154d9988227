/*
 * Supplies a LibraryPagingSource built from the scope's ContentRepository and SettingsStore, both
 * looked up without a qualifier and passed in that order.
 */
package app.di3

import app.content2.ContentRepository
import app.library.LibraryPagingSource
import app.prefs.SettingsStore
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object ServiceFactoryDefinition : Lambda<LibraryPagingSource>(2),
    Function2<Scope, ParametersHolder, LibraryPagingSource> {
  /**
   * If either dependency fails to resolve, scope.get throws before the paging source is
   * constructed.
   */
  public override operator fun invoke(scope: Scope, parameters: ParametersHolder):
      LibraryPagingSource = LibraryPagingSource(
    scope.get(ContentRepository::class, null, null),
    scope.get(SettingsStore::class, null, null),
  )
}
