/*
 * Assembles the live radio router, a PlayerSwitcher that joins the local player bound as
 * LIVE_RADIO_PLAYER with the cast player bound as RADIO_LIVE_CAST_PLAYER. It is tagged with the
 * RadioLivePlayerRouter label, the RADIO_LIVE media type and the AUDIO_STREAM typology.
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

internal object `RadioLivePlayerRouterDefinition` : Lambda<Player2>(2),
    Function2<Scope, ParametersHolder, Player2> {
  /**
   * The cast controller and PLAYER_ANALYTICS analytics are the same bindings the podcast router
   * uses. Only the two player qualifiers and the three tags differ between the routers, so a wrong
   * qualifier here would route live radio to a podcast player.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): Player2 = PlayerSwitcher(
      // cast controller
      castService = scope.get(clazz = CastController::class, qualifier = null, parameters = null),
      // analytics
      playerAnalytics = scope.get(clazz = PlayerAnalytics::class,
          qualifier = named("PLAYER_ANALYTICS"), parameters = null),
      // local player
      localPlayer = scope.get(clazz = Player2::class,
          qualifier = named("LIVE_RADIO_PLAYER"), parameters = null),
      // cast player
      castPlayer = scope.get(clazz = Player2::class,
          qualifier = named("RADIO_LIVE_CAST_PLAYER"), parameters = null), playertype =
        "RadioLivePlayerRouter", playerMediaType = PlayerMediaType.RADIO_LIVE, typology = TypologyEnum.AUDIO_STREAM
    )
}
