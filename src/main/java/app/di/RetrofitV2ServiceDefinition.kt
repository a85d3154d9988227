/*
 * Builds a DeepLinkFilter as a RetrofitV2ServiceImpl from a qualified ContentApi plus two
 * dependencies resolved by type.
 */
package app.di

import app.deeplink2.DeepLinkFilter
import filters.RetrofitV2ServiceImpl
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.content.api.ContentApi
import org.koin.core.parameter.ParametersHolder

internal object RetrofitV2ServiceDefinition : Function2<Scope, ParametersHolder, DeepLinkFilter> {
    override fun invoke(scope: Scope, params: ParametersHolder): DeepLinkFilter =
        RetrofitV2ServiceImpl(
            scope.get<ContentApi>(named("QUB_MOBILE_RETROFIT_V2")),
            scope.get(null, null),
            scope.get(null, null)
        )
}
