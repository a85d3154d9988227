package app.di

import app.deeplink2.DeepLinkFilter
import app.deeplink2.DefaultDeepLinkFilter
import org.koin.core.parameter.ParametersHolder
import provider.ContentProvider
import org.koin.core.scope.Scope as ComponentScope

/**
 * Passes the unqualified ContentProvider to DefaultDeepLinkFilter.
 */
internal val DeepLinkProviderDefinition: ComponentScope.(ParametersHolder) -> DeepLinkFilter = {
    val contentProvider = get<ContentProvider>(ContentProvider::class, null, null)
    DefaultDeepLinkFilter(contentProvider)
}
