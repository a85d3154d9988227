package app.di3

import app.content2.ContentRepository
import app.library.LibraryPagingSource
import app.prefs.SettingsStore
import kotlin.jvm.internal.Lambda

internal object ServiceFactoryDefinition : Lambda<LibraryPagingSource>(2),
    Function2<z00.a_2, w00.a_2, LibraryPagingSource> {
  /**
   * Each invoke builds a new LibraryPagingSource, taking ContentRepository and then SettingsStore
   * in that positional order.
   */
  public override operator fun invoke(scope: z00.a_2, parameters: w00.a_2):
      LibraryPagingSource = LibraryPagingSource(
    scope.c(ContentRepository::class, null, null),
    scope.c(SettingsStore::class, null, null),
  )
}
