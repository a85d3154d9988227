/*
 * Builds the SlugSource as a SlugServiceProvider around the SlugApi bound under
 * SLUG_SERVICE_RETROFIT. No other factory here uses that qualifier, and params is ignored.
 */
package app.di

import app.slug.SlugSource
import app.slug.api.SlugApi
import app.slug.provider.SlugServiceProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import kotlin.jvm.internal.Lambda

object SlugServiceFactory : Lambda<SlugSource>(2), Function2<Scope, ParametersHolder, SlugSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): SlugSource {
        return SlugServiceProvider(scope.get(SlugApi::class, named("SLUG_SERVICE_RETROFIT"), null))
    }
}
