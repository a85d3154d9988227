/*
 * Koin definition that assembles a FeedViewModel from fourteen bindings and ignores the
 * ParametersHolder. Each dependency is first fetched into a local, and the constructor call then
 * takes them in its own order, so the two sequences differ. Only the AnalyticsEventService lookup
 * uses a qualifier; every other lookup takes the default binding for its type.
 */
package app.di3

import analytics.AnalyticsEventService
import browse.BrowseStateService
import app.browse.RefreshStateService as FeedStateMapper
import moreMenu.command.ShareCommand
import app.page.content.PageContentRepository
import exclusivecontent.ExclusiveContentService
import app.feature.FeatureChecker
import feed2.FeedPagingSource
import feed2.FeedViewModel
import app.labels.LabelProvider
import app.lazyload.ContentLazyLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import media.reference.ReferenceEntitiesDataSource
import app.config3.RemoteConfigSource
import time.Clock2
import app.content.uistate.ContentListUiStateMapper

/**
 * For example, pageContentRepository is the fourth lookup but the eighth argument, after
 * feedStateMapper, while contentLazyLoader moves from fifth lookup to fourth argument. Koin builds
 * a single on its first get, so the lookup order decides which singletons are created first.
 * FeedStateMapper is an alias for RefreshStateService, so that type's binding is what gets
 * resolved. The analytics lookup needs a definition named ANALYTICS_EVENT_SERVICE; an unqualified
 * one does not satisfy it.
 */
val feedViewModelDefinition = {
  it: Scope, _: ParametersHolder ->
  // Dependencies are resolved in this order, then passed in constructor order.
  val feedPagingSource = it.get<FeedPagingSource>(FeedPagingSource::class, null, null)
  val analyticsEventService = it.get<AnalyticsEventService>(AnalyticsEventService::class, named("ANALYTICS_EVENT_SERVICE"), null)
  val featureChecker = it.get<FeatureChecker>(FeatureChecker::class, null, null)
  val pageContentRepository = it.get<PageContentRepository>(PageContentRepository::class, null, null)
  val contentLazyLoader = it.get<ContentLazyLoader>(ContentLazyLoader::class, null, null)
  val exclusiveContentService = it.get<ExclusiveContentService>(ExclusiveContentService::class, null, null)
  val browseStateService = it.get<BrowseStateService>(BrowseStateService::class, null, null)
  val feedStateMapper = it.get<FeedStateMapper>(FeedStateMapper::class, null, null)
  val referenceEntitiesDataSource = it.get<ReferenceEntitiesDataSource>(ReferenceEntitiesDataSource::class, null, null)
  val contentListUiStateMapper = it.get<ContentListUiStateMapper>(ContentListUiStateMapper::class, null, null)
  val shareCommand = it.get<ShareCommand>(ShareCommand::class, null, null)
  val clock = it.get<Clock2>(Clock2::class, null, null)
  val remoteConfigSource = it.get<RemoteConfigSource>(RemoteConfigSource::class, null, null)
  val labelProvider = it.get<LabelProvider>(LabelProvider::class, null, null)
  FeedViewModel(feedPagingSource, analyticsEventService, featureChecker, contentLazyLoader, exclusiveContentService, browseStateService, feedStateMapper, pageContentRepository, referenceEntitiesDataSource, contentListUiStateMapper, shareCommand, clock, remoteConfigSource, labelProvider)
}
