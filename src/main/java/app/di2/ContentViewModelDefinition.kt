/*
 * Koin definition that builds a DrariDorViewModel from eight scope bindings.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import draridor.DrariDorViewModel

object ContentViewModelDefinition :
    Function2<Scope, ParametersHolder, DrariDorViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): DrariDorViewModel {
        // Two arguments need qualifiers, ANALYTICS_COMSCORE and QUB_CONNECT_AUTH_SERVICE.
        // exclusiveContentDialogService is resolved by type, for example from the
        // ExclusiveContentService that ServiceBundleDefinition returns.
        return DrariDorViewModel(
            configService = p1.get(),
            getEntityDetailsUseCase = p1.get(),
            comscoreAnalyticsProvider = p1.get(named("ANALYTICS_COMSCORE")),
            webviewUtils = p1.get(),
            propertiesService = p1.get(),
            exclusiveContentDialogService = p1.get(),
            userAgentBuilder = p1.get(),
            qubAuthenticationService = p1.get(named("QUB_CONNECT_AUTH_SERVICE"))
        )
    }
}
