/*
 * Builds DeepLinkFilter as a SimpleDeepLinkFilter from one dependency resolved by type; the
 * injection parameters are ignored.
 */
package app.di

import app.deeplink2.DeepLinkFilter
import app.deeplink2.SimpleDeepLinkFilter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object SingleSourceFactory : Function2<Scope, ParametersHolder, DeepLinkFilter> {
    override fun invoke(scope: Scope, params: ParametersHolder): DeepLinkFilter =
        SimpleDeepLinkFilter(scope.get(null, null))
}
