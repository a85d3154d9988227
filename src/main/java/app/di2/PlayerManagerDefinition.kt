/*
 * Provides a Player2 as a RadioLocalPlayer built from the Android context, two type-inferred
 * dependencies and the services qualified as RADIO_LOCAL_PLAYER_SERVICE and PLAYER_ANALYTICS.
 */
package app.di2

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import player3.Player2
import app.player4.RadioLocalPlayer

internal object PlayerManagerDefinition : Function2<Scope, ParametersHolder, Player2> {
    override fun invoke(scope: Scope, params: ParametersHolder): Player2 {
        return RadioLocalPlayer(
            scope.androidContext(),
            scope.get(),
            scope.get(named("RADIO_LOCAL_PLAYER_SERVICE")),
            scope.get(named("PLAYER_ANALYTICS")),
            scope.get(),
        )
    }
}
