package app.di

import app.deeplink2.DeepLinkFilter
import app.deeplink2.DefaultDeepLinkFilter
import org.koin.core.parameter.ParametersHolder
import app.content.api2.EntityDetailsSource
import org.koin.core.scope.Scope

/**
 * Passes the unqualified EntityDetailsSource to DefaultDeepLinkFilter.
 */
internal val DeepLinkProviderDefinition: Scope.(ParametersHolder) -> DeepLinkFilter = {
    val contentProvider = get<EntityDetailsSource>(EntityDetailsSource::class, null, null)
    DefaultDeepLinkFilter(contentProvider)
}
