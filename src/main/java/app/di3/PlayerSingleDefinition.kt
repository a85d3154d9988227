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
import analytics.PlayerAnalyticsService
import app.videodetails.GetEntityDetailsWithProgressionUseCase
import app.videodetails.PlaybackQueueStore
import radio.RadioScheduleInfoProvider
import network.NetworkStateMonitor
import app.feature.FeatureChecker
import app.session2.SessionRepository

/**
 * Builds PlayerSharedViewModel from nineteen positional arguments, and their scope.c calls run
 * left to right.
 */
internal object PlayerSingleDefinition : Lambda<PlayerSharedViewModel>(2), Function2<z00.a_2,
    w00.a_2, PlayerSharedViewModel> {
  /**
   * Only two calls pass a string to x00.b_2.b: "PLAYER_ANALYTICS" and "QUB_CONNECT_AUTH_SERVICE",
   * the second matching AuthSingleDefinition. Moving a line changes which parameter receives which
   * value.
   */
  public override operator fun invoke(scope: z00.a_2, parameters: w00.a_2):
      PlayerSharedViewModel = PlayerSharedViewModel(
    scope.c(LibraryFilter::class, null, null),
    scope.c(Handler::class, null, null),
    scope.c(TrackPlayer::class, null, null),
    scope.c(ChannelController::class, null, null),
    scope.c(LoggerService::class, null, null),
    scope.c(PlayerAnalyticsService::class, x00.b_2.b("PLAYER_ANALYTICS"), null),
    scope.c(CastController::class, null, null),
    scope.c(FeatureChecker::class, null, null),
    scope.c(NetworkStateMonitor::class, null, null),
    scope.c(SessionRepository::class, x00.b_2.b("QUB_CONNECT_AUTH_SERVICE"), null),
    scope.c(PermissionChecker::class, null, null),
    scope.c(ExclusiveContentService::class, null, null),
    scope.c(PlaylistPlayer::class, null, null),
    scope.c(PlaybackQueueStore::class, null, null),
    scope.c(RadioScheduleInfoProvider::class, null, null),
    scope.c(MessageChannel::class, null, null),
    scope.c(RemoteConfigSource::class, null, null),
    scope.c(NextTracksUseCase::class, null, null),
    scope.c(GetEntityDetailsWithProgressionUseCase::class, null, null),
  )
}
