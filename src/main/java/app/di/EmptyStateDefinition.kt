package app.di

import download2.DownloadReceiver
import org.koin.core.scope.Scope

/**
 * DownloadReceiver takes no arguments, so each invocation constructs a new instance.
 */
internal object EmptyStateDefinition : Function2<Scope, w00.a_2, DownloadReceiver> {
    override fun invoke(scope: Scope, params: w00.a_2): DownloadReceiver =
        DownloadReceiver()
}
