/*
 * Builds ContentLibraryApi as a ContentLibraryImpl from three scope lookups and ignores the
 * injection parameters.
 */
package app.di

import media.library.ContentLibraryApi
import media.ContentLibraryImpl
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object AnalyticsEventDefinition : Function2<Scope, ParametersHolder, ContentLibraryApi> {
    /**
     * The first two arguments resolve by type alone. The third must be bound under
     * ANALYTICS_EVENT_SERVICE.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ContentLibraryApi =
        ContentLibraryImpl(scope.get(null, null), scope.get(null, null), scope.get(named("ANALYTICS_EVENT_SERVICE"), null))
}
