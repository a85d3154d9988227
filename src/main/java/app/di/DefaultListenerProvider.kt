/*
 * Koin factory function that answers a LibrarySectionsProvider request with a new
 * OfflineSectionsProvider, needing nothing from the scope or the parameters.
 */
package app.di

import app.content2.LibrarySectionsProvider
import kotlin.jvm.internal.Lambda
import library.impl.OfflineSectionsProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DefaultListenerProvider : Lambda<LibrarySectionsProvider>(2), (Scope, ParametersHolder) -> LibrarySectionsProvider {

    override fun invoke(
        componentScope: Scope,
        parametersHolder: ParametersHolder
    ): app.content2.LibrarySectionsProvider {
        // No dependencies are resolved, so this cannot fail on a missing binding.
        return OfflineSectionsProvider()
    }
}
