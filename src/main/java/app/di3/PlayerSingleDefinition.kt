/*
 * Creates the PlayerSharedViewModel by resolving nineteen collaborators directly inside the
 * constructor call, with no locals, so lookups happen in argument order. These cover track and
 * playlist players, the cast controller, an Android Handler, content and recommendation use cases
 * and radio schedule info. They also include session and permission checks, analytics, logging,
 * messaging and remote configuration. Every lookup uses get, so any missing registration stops the
 * view model from being created.
 */
package app.di3

import android.os.Handler
import app.media.NextTracksUseCase
import app.config3.RemoteConfigSource
import app.dialog3.MessageChannel
import app.player.viewmodel.PlayerSharedViewModel
import channel.ChannelController
import cast.CastController
import exclusivecontent.ExclusiveContentService
import kotlin.jvm.internal.Lambda
import library.LibraryFilter
import logging.LoggerService
import permission.PermissionChecker
import player3.PlaylistPlayer
import player3.TrackPlayer
import analytics.PlayerAnalytics
import usecase.GetEntityDetailsWithProgressionUseCase
import details.GetTrackListWithDetailsUseCase
import radio.RadioScheduleInfoProvider
import recommendations.LoadRecommendationsService
import app.feature.FeatureChecker
import app.session2.SessionRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named

/**
 * ChannelController and RadioScheduleInfoProvider are requested by the same types that
 * AuthSingleDefinition and ClientFactoryDefinition2 return. When those definitions are registered,
 * they supply these two arguments.
 */
internal object PlayerSingleDefinition : Lambda<PlayerSharedViewModel>(2), Function2<Scope,
    ParametersHolder, PlayerSharedViewModel> {
  /**
   * Only two calls pass a string to named(): "PLAYER_ANALYTICS" and "QUB_CONNECT_AUTH_SERVICE",
   * the second matching AuthSingleDefinition. Moving a line changes which parameter receives which
   * value.
   */
  public override operator fun invoke(scope: Scope, parameters: ParametersHolder):
      PlayerSharedViewModel = PlayerSharedViewModel(
    scope.get(LibraryFilter::class, null, null),
    scope.get(Handler::class, null, null),
    scope.get(TrackPlayer::class, null, null),
    scope.get(ChannelController::class, null, null),
    scope.get(LoggerService::class, null, null),
    scope.get(PlayerAnalytics::class, named("PLAYER_ANALYTICS"), null),
    scope.get(CastController::class, null, null),
    scope.get(FeatureChecker::class, null, null),
    scope.get(LoadRecommendationsService::class, null, null),
    scope.get(SessionRepository::class, named("QUB_CONNECT_AUTH_SERVICE"), null),
    scope.get(PermissionChecker::class, null, null),
    scope.get(ExclusiveContentService::class, null, null),
    scope.get(PlaylistPlayer::class, null, null),
    scope.get(GetTrackListWithDetailsUseCase::class, null, null),
    scope.get(RadioScheduleInfoProvider::class, null, null),
    scope.get(MessageChannel::class, null, null),
    scope.get(RemoteConfigSource::class, null, null),
    scope.get(NextTracksUseCase::class, null, null),
    scope.get(GetEntityDetailsWithProgressionUseCase::class, null, null),
  )
}
