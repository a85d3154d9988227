/*
 * Koin definition that exposes a GenericPlayer, built from one by-type scope binding, as a
 * Player2.
 */
package app.di2

import app.player.viewmodel.GenericPlayer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import player3.Player2

object GenericPlayerDefinition : Function2<Scope, ParametersHolder, Player2> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Player2 = GenericPlayer(p1.get())
}
