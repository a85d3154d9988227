/*
 * Builds DeepLinkFilter as a ConfigDeepLinkFilter whose two arguments Koin resolves by type,
 * without qualifiers.
 */
package app.di

import app.deeplink2.ConfigDeepLinkFilter
import app.deeplink2.DeepLinkFilter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Three objects in this package return DeepLinkFilter, so the registration decides which one a
 * consumer receives.
 */
internal object DualSourceFactory : Function2<Scope, ParametersHolder, DeepLinkFilter> {
    override fun invoke(scope: Scope, params: ParametersHolder): DeepLinkFilter =
        ConfigDeepLinkFilter(scope.get(null, null), scope.get(null, null))
}
