/*
 * Returns a new guest restriction displayer each time the definition runs and needs nothing from
 * the scope or the parameters.
 */
package app.di2

import `is`.GuestRestrictionDisplayerImpl
import app.connection.GuestRestrictionDisplayer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DefaultStateDefinition : Function2<Scope, ParametersHolder, GuestRestrictionDisplayer> {
    override fun invoke(scope: Scope, params: ParametersHolder): GuestRestrictionDisplayer {
        return GuestRestrictionDisplayerImpl()
    }
}
