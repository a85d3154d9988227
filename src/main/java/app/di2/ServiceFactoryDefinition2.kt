/*
 * Koin definition that builds a ServiceRouter from three by-type bindings and exposes it as
 * ServiceFactory.
 */
package app.di2

import standalone.ServiceFactory
import factory.ServiceRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceFactoryDefinition2 : Function2<Scope, ParametersHolder, ServiceFactory> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ServiceFactory {
        // navigationStepFactory can be met by the ContentActionFactory that EmptyServiceDefinition
        // returns.
        return ServiceRouter(
            remoteConfigSource = p1.get(),
            permissionChecker = p1.get(),
            navigationStepFactory = p1.get(),
        )
    }
}
