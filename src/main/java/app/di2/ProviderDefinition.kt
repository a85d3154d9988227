/*
 * Koin definition that exposes a LibraryContentUseCaseImpl, built from the library repository, as
 * ContentRepository.
 */
package app.di2

import app.content2.ContentRepository
import library.impl.LibraryContentUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProviderDefinition : Function2<Scope, ParametersHolder, ContentRepository> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ContentRepository {
        return LibraryContentUseCaseImpl(
            libraryRepository = p1.get(),
        )
    }
}
