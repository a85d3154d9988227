package app.di

import app.deeplink2.DeepLinkFilter
import app.deeplink2.SimpleDeepLinkFilter
import org.koin.core.scope.Scope

/**
 * The simplest DeepLinkFilter binding here takes one dependency, resolved by type.
 */
internal object SingleSourceFactory : Function2<Scope, w00.a_2, DeepLinkFilter> {
    override fun invoke(scope: Scope, params: w00.a_2): DeepLinkFilter =
        SimpleDeepLinkFilter(scope.get(null, null))
}
