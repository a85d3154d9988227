/*
 * Returns a new DownloadReceiver built with no arguments; the scope and the parameters go unused.
 */
package app.di

import download2.DownloadReceiver
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object EmptyStateDefinition : Function2<Scope, ParametersHolder, DownloadReceiver> {
    override fun invoke(scope: Scope, params: ParametersHolder): DownloadReceiver =
        DownloadReceiver()
}
