/*
 * Builds the VideoStreamViewModel from seventeen dependencies taken from the scope. Eleven are
 * resolved into locals first and four more with scope.get inside the constructor call. The last
 * two come from getOrNull. A required lookup throws if its type is not registered, which aborts
 * creation. The two optional lookups let the view model be built with null in those final slots.
 */
package app.di3

import analytics.AnalyticsEventService
import app.config3.RemoteConfigSource
import app.feature.FeatureChecker
import app.live.VideoStreamSource
import app.live.toolbox.VideoStreamPagingSource
import app.live.toolbox.VideoStreamViewModel
import app.labels.LabelProvider
import app.labels.MetadataProvider
import app.lazyload.ContentLazyLoader
import app.page.content.CompleteInfoService
import app.session2.SessionRepository
import time.Clock2
import com.sydarix.googlecast.CastTrackingObject
import command.Executable
import exclusivecontent.ExclusiveContentService
import kotlin.jvm.internal.Lambda
import library.LibraryFilter
import moreMenu.command.ShareCommand
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import targeting.CustomTargetingService

internal object PlaybackViewModelDefinition2 : Lambda<VideoStreamViewModel>(2), Function2<Scope, ParametersHolder, VideoStreamViewModel> {
  public override operator fun invoke(scope: Scope, parameters: ParametersHolder):
      VideoStreamViewModel {
    // This string passed to named() is the same one the other view model definitions use for
    // AnalyticsEventService. Most other calls in this block pass null in that position.
    val analytics: AnalyticsEventService = scope.get(AnalyticsEventService::class,
        named("ANALYTICS_EVENT_SERVICE"), null)
    val remoteConfigSource: RemoteConfigSource = scope.get(RemoteConfigSource::class,
        null, null)
    // The auth repository uses the same qualifier as AuthSingleDefinition and
    // PlayerSingleDefinition, so all three resolve against the definition registered under that
    // name.
    val authService: SessionRepository = scope.get(SessionRepository::class,
        named("QUB_CONNECT_AUTH_SERVICE"), null)
    val featureChecker: FeatureChecker = scope.get(FeatureChecker::class, null, null)
    val libraryFilter: LibraryFilter = scope.get(LibraryFilter::class, null, null)
    // If CastTrackingDefinition is what produces this type, this lookup also runs an Executable.
    // The view model then receives an Executable of its own further down, twelfth in the argument
    // list.
    val castTrackingObject: CastTrackingObject = scope.get(CastTrackingObject::class, null,
        null)
    // pagingDataSource and pageContentStore are the local names for VideoStreamPagingSource and
    // CompleteInfoService. They fill the seventh and eighth constructor positions.
    val pagingDataSource: VideoStreamPagingSource =
        scope.get(VideoStreamPagingSource::class, null, null)
    val pageContentStore: CompleteInfoService = scope.get(CompleteInfoService::class, null, null)
    val videoStreamSource: VideoStreamSource = scope.get(VideoStreamSource::class, null,
        null)
    val contentLazyLoader: ContentLazyLoader = scope.get(ContentLazyLoader::class, null,
        null)
    val exclusiveContentService: ExclusiveContentService =
        scope.get(ExclusiveContentService::class, null, null)
    // The arguments are positional and follow the constructor, not the declarations.
    return VideoStreamViewModel(
      analytics,
      remoteConfigSource,
      authService,
      featureChecker,
      libraryFilter,
      castTrackingObject,
      pagingDataSource,
      pageContentStore,
      videoStreamSource,
      contentLazyLoader,
      exclusiveContentService,
      scope.get(Executable::class, null, null),
      scope.get(ShareCommand::class, null, null),
      scope.get(Clock2::class, null, null),
      scope.get(LabelProvider::class, null, null),
      // The last two are resolved with getOrNull(), which may yield null
      scope.getOrNull<CustomTargetingService>(CustomTargetingService::class, null, null),
      scope.getOrNull<MetadataProvider>(MetadataProvider::class, null, null),
    )
  }
}
