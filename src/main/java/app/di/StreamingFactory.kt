/*
 * Provides ServiceBackedSource, aliased locally as StreamingDataSource, as a ServiceBackedProvider
 * over the QUB_MOBILE_RETROFIT_V2 ContentApi. The alias changes only the name used in this file,
 * not the type the function returns.
 */
package app.di

import app.content.api.ContentApi
import app.recommendations.ServiceBackedSource as StreamingDataSource
import app.provider.ServiceBackedProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import kotlin.jvm.internal.Lambda

object StreamingFactory : Lambda<StreamingDataSource>(2), Function2<Scope, ParametersHolder, StreamingDataSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): StreamingDataSource {
        return ServiceBackedProvider(scope.get(ContentApi::class, named("QUB_MOBILE_RETROFIT_V2"), null))
    }
}
