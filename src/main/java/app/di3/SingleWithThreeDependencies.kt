/*
 * Constructs a DeepLinkController from three unqualified Koin lookups; each argument's type is
 * inferred from the controller's constructor parameter in the same position.
 */
package app.di3

import app.deeplink.DeepLinkController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SingleWithThreeDependencies : Function2<Scope, ParametersHolder, DeepLinkController> {
    override fun invoke(scope: Scope, params: ParametersHolder): DeepLinkController {
        return DeepLinkController(
            scope.get ( null, null ),
            scope.get ( null, null ),
            scope.get ( null, null )
        )
    }
}
