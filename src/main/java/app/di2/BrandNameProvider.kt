/*
 * Supplies a fixed brand string for Koin injection, ignoring scope and parameters.
 */
package app.di2

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object BrandNameProvider : Function2<Scope, ParametersHolder, String> {
    override fun invoke(single: Scope, params: ParametersHolder): String {
        return "tvas"
    }
}
