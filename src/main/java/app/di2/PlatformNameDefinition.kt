/*
 * Returns the constant platform name string as a Koin definition and uses neither the scope nor
 * the parameters.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PlatformNameDefinition : Function2<Scope, ParametersHolder, String> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): String {
        return "ANDROIDAPP"
    }
}
