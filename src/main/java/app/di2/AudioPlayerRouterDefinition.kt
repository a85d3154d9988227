/*
 * Assembles the podcast router, a PlayerSwitcher that pairs the local player bound as AUDIO_PLAYER
 * with the cast player bound as RADIO_PODCAST_CAST_PLAYER. It is tagged with the
 * RadioPodcastPlayerRouter label, the PODCAST media type and the AUDIO typology.
 */
package app.di2

import analytics.PlayerAnalytics
import app.player3.PlayerSwitcher
import cast.CastController
import com.sydarix.qub.common.media.PlayerMediaType
import com.sydarix.qub.common.media.dto.TypologyEnum
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import player3.Player2

internal object `AudioPlayerRouterDefinition` : Lambda<Player2>(2),
    Function2<Scope, ParametersHolder, Player2> {
  /**
   * All four dependencies are resolved at call time, so one missing binding stops the router from
   * being built. Both players are requested as Player2, and only their qualifiers tell them apart.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): Player2 = PlayerSwitcher(
      // cast controller
      castService = scope.get(clazz = CastController::class, qualifier = null, parameters = null),
      // analytics
      playerAnalytics = scope.get(clazz = PlayerAnalytics::class,
          qualifier = named("PLAYER_ANALYTICS"), parameters = null),
      // local player
      localPlayer = scope.get(clazz = Player2::class, qualifier =
          named("AUDIO_PLAYER"),
          parameters =
          null),
      // cast player
      castPlayer = scope.get(clazz = Player2::class, qualifier = named("RADIO_PODCAST_CAST_PLAYER"),
          parameters = null), playertype = "RadioPodcastPlayerRouter", playerMediaType = PlayerMediaType.PODCAST, typology = TypologyEnum.AUDIO
    )
}
