/*
 * Koin definition that answers ComposableWrapper requests with a new TvasThemeProvider and has no
 * dependencies.
 */
package app.di2

import app.typography.ComposableWrapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import theme.TvasThemeProvider

object StubDefinition : Function2<Scope, ParametersHolder, ComposableWrapper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ComposableWrapper {
        return TvasThemeProvider()
    }

}
