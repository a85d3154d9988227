/*
 * Binds Clock2 to a fresh SystemClock2, taking nothing from the scope or the injection parameters.
 */
package app.di

import time.Clock2
import org.koin.core.scope.Scope
import time.SystemClock2
import org.koin.core.parameter.ParametersHolder

internal object DefaultStoreDefinition : Function2<Scope, ParametersHolder, Clock2> {
    override fun invoke(scope: Scope, params: ParametersHolder): Clock2 =
        SystemClock2()
}
