/*
 * Builds a VideoDetailsViewModel from seventeen scope lookups passed positionally to its
 * constructor, and ignores the params holder. Fifteen lookups are required and throw at creation
 * if unbound. CustomTargetingService and MetadataProvider use getOrNull, so the view model
 * receives null for whichever of them is not registered.
 */
package app.di3

import app.config3.RemoteConfigSource
import app.content.uistate.ContentListUiStateMapper
import app.feature.FeatureChecker
import app.labels.LabelProvider
import app.lazyload.ContentLazyLoader
import app.session2.SessionRepository
import app.videodetails.VideoDetailsPagingSource
import app.videodetails.VideoDetailsViewModel
import com.sydarix.googlecast.CastTrackingObject
import command.Executable
import exclusivecontent.ExclusiveContentService
import library.LibraryFilter
import moreMenu.command.ShareCommand
import analytics.AnalyticsEventService
import media.VideoPlaylistProvider
import app.labels.MetadataProvider
import targeting.CustomTargetingService
import time.Clock2
import app.page.content.CompleteInfoService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CastViewModelDefinition :
    Function2<@ParameterName("scope") Scope, @ParameterName("params") ParametersHolder, VideoDetailsViewModel> {
    /**
     * Two lookups are qualified: AnalyticsEventService under ANALYTICS_EVENT_SERVICE and
     * SessionRepository under QUB_CONNECT_AUTH_SERVICE, so only bindings declared with those exact
     * names match. The argument order must follow the constructor's parameter order.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): VideoDetailsViewModel = VideoDetailsViewModel(
        scope.get<AnalyticsEventService>(
            named("ANALYTICS_EVENT_SERVICE")
        ),
        scope.get<RemoteConfigSource>(),
        scope.get<FeatureChecker>(),
        scope.get<LibraryFilter>(),
        scope.get<SessionRepository>(
            named("QUB_CONNECT_AUTH_SERVICE")
        ),
        scope.get<CastTrackingObject>(),
        scope.get<VideoDetailsPagingSource>(),
        scope.get<CompleteInfoService>(),
        scope.get<VideoPlaylistProvider>(),
        scope.get<ContentLazyLoader>(),
        scope.get<ExclusiveContentService>(),
        scope.get<Executable>(),
        scope.get<ShareCommand>(),
        scope.get<Clock2>(),
        scope.get<LabelProvider>(),
        scope.getOrNull<CustomTargetingService>(),
        scope.getOrNull<MetadataProvider>()
    )
}
