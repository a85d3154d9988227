/*
 * Builds the concrete ReferenceEntitiesService from a single dependency that Koin resolves by
 * type. The definition returns the class itself rather than an interface.
 */
package app.di

import org.koin.core.scope.Scope
import app.content4.ReferenceEntitiesService
import org.koin.core.parameter.ParametersHolder

internal object HomeRepositoryFactory : Function2<Scope, ParametersHolder, ReferenceEntitiesService> {
    override fun invoke(scope: Scope, params: ParametersHolder): ReferenceEntitiesService =
        ReferenceEntitiesService(scope.get(null, null))
}
