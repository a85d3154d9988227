package app.di

import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.realestate2.RealEstateProvider
import realestate.RealEstateService
import app.widget2.WidgetApi

internal object RealEstateRepositoryDefinition : Function2<Scope, w00.a_2, RealEstateService> {
    /**
     * The WidgetApi must be the one registered under "REAL_ESTATE_RETROFIT", because the lookup
     * uses that qualifier and not the type alone.
     */
    override fun invoke(scope: Scope, params: w00.a_2): RealEstateService =
        RealEstateProvider(scope.get<WidgetApi>(named("REAL_ESTATE_RETROFIT")))
}
