/*
 * Koin definition that builds a PlayerService from four named player bindings and four by-type
 * bindings, exposed as PlayerController.
 */
package app.di2

import app.content4.PlayerService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import player3.PlayerController

object PlayerRouterDefinition : Function2<Scope, ParametersHolder, PlayerController> {
    /**
     * The four named players are passed as a list in this order: BRIGHTCOVE_PLAYER, JW_PLAYER,
     * RADIO_LIVE_PLAYER_ROUTER, RADIO_PODCAST_PLAYER_ROUTER. The remaining four arguments are
     * positional and are resolved by their inferred parameter types.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): PlayerController =
        PlayerService(
            listOf(
                p1.get(named("BRIGHTCOVE_PLAYER")),
                p1.get(named("JW_PLAYER")),
                p1.get(named("RADIO_LIVE_PLAYER_ROUTER")),
                p1.get(named("RADIO_PODCAST_PLAYER_ROUTER"))
            ),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
        )
}
