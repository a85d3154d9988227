package app.di

import org.koin.core.scope.Scope
import app.content4.ReferenceEntitiesService

/**
 * ReferenceEntitiesService is a concrete class and is bound under its own type.
 */
internal object HomeRepositoryFactory : Function2<Scope, w00.a_2, ReferenceEntitiesService> {
    override fun invoke(scope: Scope, params: w00.a_2): ReferenceEntitiesService =
        ReferenceEntitiesService(scope.get(null, null))
}
