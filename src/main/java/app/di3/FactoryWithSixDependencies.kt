/*
 * Constructs a DownloadButtonViewModel from six unqualified Koin lookups; each call's type comes
 * from the matching constructor parameter, so every one of those types needs a default binding.
 */
package app.di3

import app.download.DownloadButtonViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FactoryWithSixDependencies : Function2<Scope, ParametersHolder, DownloadButtonViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): DownloadButtonViewModel {
        return DownloadButtonViewModel(
            scope.get ( null, null ),
            scope.get ( null, null ),
            scope.get ( null, null ),
            scope.get ( null, null ),
            scope.get ( null, null ),
            scope.get ( null, null )
        )
    }
}
