/*
 * Supplies a CrashlyticsLogger built with no arguments, so nothing is needed from the scope.
 */
package app.di3

import crash.log.CrashlyticsLogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EmptyStoreDefinition : Function2<Scope, ParametersHolder, CrashlyticsLogger> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CrashlyticsLogger {
        return CrashlyticsLogger(

        )
    }
}
