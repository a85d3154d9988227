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
import app.page.content.PageContentStore
import app.playbackstate.PlaybackStateSource
import app.session2.SessionRepository
import time.Clock2
import com.sydarix.googlecast.CastTrackingObject
import command.Executable
import exclusivecontent.ExclusiveContentService
import kotlin.jvm.internal.Lambda
import library.LibraryFilter
import moreMenu.command.ShareCommand

/**
 * Lambda takes arity 2 to match Function2, and each invoke constructs a new VideoStreamViewModel.
 */
internal object PlaybackViewModelDefinition2 : Lambda<VideoStreamViewModel>(2), Function2<z00.a_2, w00.a_2, VideoStreamViewModel> {
  public override operator fun invoke(scope: z00.a_2, parameters: w00.a_2):
      VideoStreamViewModel {
    // This string passed to x00.b_2.b is the same one the other view model definitions use for
    // AnalyticsEventService. Most other calls in this block pass null in that position.
    val analytics: AnalyticsEventService = scope.c(AnalyticsEventService::class,
        x00.b_2.b("ANALYTICS_EVENT_SERVICE"), null)
    val remoteConfigSource: RemoteConfigSource = scope.c(RemoteConfigSource::class,
        null, null)
    val authService: SessionRepository = scope.c(SessionRepository::class,
        x00.b_2.b("QUB_CONNECT_AUTH_SERVICE"), null)
    val featureChecker: FeatureChecker = scope.c(FeatureChecker::class, null, null)
    val libraryFilter: LibraryFilter = scope.c(LibraryFilter::class, null, null)
    val castTrackingObject: CastTrackingObject = scope.c(CastTrackingObject::class, null,
        null)
    // The locals run their scope.c calls in the order written, before any of the inline calls in
    // the argument list.
    val pagingDataSource: VideoStreamPagingSource =
        scope.c(VideoStreamPagingSource::class, null, null)
    val pageContentStore: PageContentStore = scope.c(PageContentStore::class, null, null)
    val videoStreamSource: VideoStreamSource = scope.c(VideoStreamSource::class, null,
        null)
    val contentLazyLoader: ContentLazyLoader = scope.c(ContentLazyLoader::class, null,
        null)
    val exclusiveContentService: ExclusiveContentService =
        scope.c(ExclusiveContentService::class, null, null)
    // The arguments are positional. pageContentStore is declared before videoStreamSource but
    // passed after it, so the argument order must follow the constructor, not the declarations.
    return VideoStreamViewModel(
      analytics,
      remoteConfigSource,
      authService,
      featureChecker,
      libraryFilter,
      castTrackingObject,
      pagingDataSource,
      videoStreamSource,
      pageContentStore,
      contentLazyLoader,
      exclusiveContentService,
      scope.c(Executable::class, null, null),
      scope.c(ShareCommand::class, null, null),
      scope.c(Clock2::class, null, null),
      scope.c(LabelProvider::class, null, null),
      // The last two are resolved with e(), which may yield null
      scope.e<PlaybackStateSource>(PlaybackStateSource::class, null, null),
      scope.e<MetadataProvider>(MetadataProvider::class, null, null),
    )
  }
}
