/*
 * Binds the RealEstateSource type, imported here as RealEstateService, to a RealEstateProvider.
 */
package app.di

import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.realestate2.RealEstateProvider
import app.realestate.RealEstateSource as RealEstateService
import app.widget2.WidgetApi
import org.koin.core.parameter.ParametersHolder

internal object RealEstateRepositoryDefinition : Function2<Scope, ParametersHolder, RealEstateService> {
    /**
     * This needs the WidgetApi registered under REAL_ESTATE_RETROFIT; an unqualified WidgetApi
     * binding would not satisfy the lookup.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): RealEstateService =
        RealEstateProvider(scope.get<WidgetApi>(named("REAL_ESTATE_RETROFIT")))
}
