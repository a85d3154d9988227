/*
 * Creates a DeepLinkViewModel whose single constructor argument is the default Koin binding for
 * that parameter's type.
 */
package app.di3

import app.deeplink.DeepLinkViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelWithHelperDefinition : Function2<Scope, ParametersHolder, DeepLinkViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): DeepLinkViewModel {
        return DeepLinkViewModel(
            scope.get ( null, null )
        )
    }
}
