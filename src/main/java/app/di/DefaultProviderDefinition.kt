package app.di

import download2.LocalFileReader
import download2.LocalFileReaderImpl
import org.koin.core.scope.Scope

/**
 * Needs no dependencies, and each invocation builds a new LocalFileReaderImpl.
 */
internal object DefaultProviderDefinition : Function2<Scope, w00.a_2, LocalFileReader> {
    override fun invoke(scope: Scope, params: w00.a_2): LocalFileReader =
        LocalFileReaderImpl()
}
