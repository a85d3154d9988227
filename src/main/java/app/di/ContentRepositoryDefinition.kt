/*
 * Constructs ReferenceEntitiesDataSource from the reference entities service, the remote config
 * source and the Clock2 time source, each resolved from the scope without a qualifier.
 */
package app.di

import app.config3.RemoteConfigSource
import app.content4.ReferenceEntitiesService
import time.Clock2
import media.reference.ReferenceEntitiesDataSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

object ContentRepositoryDefinition : Lambda<ReferenceEntitiesDataSource>(2), Function2<Scope, ParametersHolder, ReferenceEntitiesDataSource> {

    override fun invoke(instance: Scope, params: ParametersHolder): ReferenceEntitiesDataSource {
        // The bound type and the constructed class are the same here, so no interface stands
        // between them.
        return ReferenceEntitiesDataSource(
            instance.get(ReferenceEntitiesService::class, null, null),
            instance.get(RemoteConfigSource::class, null, null),
            instance.get(Clock2::class, null, null)
        )
    }
}
