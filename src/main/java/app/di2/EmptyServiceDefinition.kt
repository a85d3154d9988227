/*
 * Koin definition that answers any NavigationStepFactory request with a new ContentActionFactory.
 */
package app.di2

import navigation.ContentActionFactory
import navigation.NavigationStepFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EmptyServiceDefinition : Function2<Scope, ParametersHolder, NavigationStepFactory> {
    override fun invoke(p1: Scope, p2: ParametersHolder): NavigationStepFactory {
        // No scope lookups are made, so this definition has no dependencies.
        return ContentActionFactory()
    }
}
