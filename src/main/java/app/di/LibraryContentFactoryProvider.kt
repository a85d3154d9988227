/*
 * Koin factory function that builds the library content factory as a DefaultLibraryContentFactory
 * backed by the scope's Clock2.
 */
package app.di

import time.Clock2
import kotlin.jvm.internal.Lambda
import library.cache.DefaultLibraryContentFactory
import library.cache.LibraryContentFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LibraryContentFactoryProvider : Lambda<LibraryContentFactory>(2), (Scope, ParametersHolder) -> LibraryContentFactory {

    override fun invoke(
        componentScope: Scope,
        parametersHolder: ParametersHolder
    ): LibraryContentFactory {
        // The clock comes from the scope rather than being created here, so the registered Clock2
        // binding decides which time source the factory sees.
        return DefaultLibraryContentFactory(componentScope.get<Clock2>())
    }
}
