/*
 * Koin definition that builds a ConnectionButtonsViewModel from named and unnamed scope bindings;
 * the parameters holder is ignored.
 */
package app.di2

import app.connection.ConnectionButtonsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object AuthViewModelDefinition2 :
    Function2<Scope, ParametersHolder, ConnectionButtonsViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ConnectionButtonsViewModel {
        // Three services come from named qualifiers and the rest by type. Because
        // getUserAccountProfilesUseCase uses getOrNull, the view model is still built with null
        // when no binding exists, while every get call fails resolution if its binding is absent.
        return ConnectionButtonsViewModel(
            qubAuthenticationService = p1.get(named("QUB_CONNECT_AUTH_SERVICE")),
            analyticsService = p1.get(named("ANALYTICS_SERVICE")),
            analyticsEventService = p1.get(named("ANALYTICS_EVENT_SERVICE")),
            propertiesService = p1.get(),
            segmentTrackingObject = p1.get(),
            featureFlagService = p1.get(),
            connectDisconnectRedirectionService = p1.get(),
            getUserAccountProfilesUseCase = p1.getOrNull(),
        )
    }
}
