/*
 * Builds the main screen's MainViewModel from twelve collaborators. These cover paging, content
 * view state, lazy loading, exclusive content, browse state and cache, reference entities, list
 * mapping, sharing, the clock, remote config and labels.
 */
package app.di2

import app.config3.RemoteConfigSource
import app.content.uistate.ContentListUiStateMapper
import app.labels.LabelProvider
import app.lazyload.ContentLazyLoader
import app.page.content.ContentViewState
import browse.BrowseCache
import browse.BrowseStateService
import exclusivecontent.ExclusiveContentService
import kotlin.jvm.internal.Lambda
import main.MainViewModel
import media.reference.ReferenceEntitiesDataSource
import moreMenu.command.ShareCommand
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.page.PagePagingSource
import time.Clock2

internal object `MainViewModelDefinition` : Lambda<MainViewModel>(2),
    Function2<Scope, ParametersHolder, MainViewModel> {
  /**
   * Each argument is resolved from the unqualified binding of its type, and the parameters holder
   * is ignored. Every dependency therefore needs exactly one default binding in the graph, or
   * building the view model throws. The list matches ProfileViewModelDefinition except for the
   * first argument: pagingSource here, profileDataSource there. A change to the shared
   * dependencies usually needs the same edit in both.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): MainViewModel = MainViewModel(
      pagingSource = scope.get(clazz = PagePagingSource::class, qualifier = null, parameters = null),
      contentViewState = scope.get(clazz = ContentViewState::class, qualifier = null,
          parameters = null),
      contentLazyLoader = scope.get(clazz = ContentLazyLoader::class, qualifier = null,
          parameters = null),
      exclusiveContentService = scope.get(clazz = ExclusiveContentService::class,
          qualifier = null, parameters = null),
      browseStateService = scope.get(clazz = BrowseStateService::class, qualifier = null,
          parameters = null),
      browseCache = scope.get(clazz = BrowseCache::class, qualifier = null, parameters = null),
      dataSource = scope.get(clazz = ReferenceEntitiesDataSource::class, qualifier = null,
          parameters = null),
      contentListMapper = scope.get(clazz = ContentListUiStateMapper::class, qualifier = null,
          parameters = null),
      shareCommand = scope.get(clazz = ShareCommand::class, qualifier = null, parameters = null),
      clock = scope.get(clazz = Clock2::class, qualifier = null, parameters = null),
      remoteConfig = scope.get(clazz = RemoteConfigSource::class, qualifier = null,
          parameters = null),
      labelProvider = scope.get(clazz = LabelProvider::class, qualifier = null, parameters = null)
    )
}
