/*
 * Supplies a Koin definition that builds a Player2 by wrapping CastTrackingService around five
 * resolved dependencies, two of them looked up by string qualifier.
 */
package app.di2

import cast.CastController
import casttracking.CastTrackingService
import com.sydarix.googlecast.CastTrackingObject
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import player3.Player2

internal object CastTrackingDefinition : Function2<Scope, ParametersHolder, Player2> {
    override fun invoke(scope: Scope, params: ParametersHolder): Player2 {
        // The tracking object is resolved before the second argument
        val castController = scope.get<CastController>()
        val trackingObject = scope.get<CastTrackingObject>()
        // The second argument's type is inferred from the constructor parameter, and any missing
        // definition makes scope.get throw, so no player is created.
        return CastTrackingService(
            castController,
            scope.get(),
            trackingObject,
            scope.get(named("QUB_CONNECT_AUTH_SERVICE")),
            scope.get<FamilyTypeEnum>(named("TVAS_FAMILY_TYPE_NAME"))
        )
    }
}
