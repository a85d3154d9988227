/*
 * Creates a new LocalFileReaderImpl with no dependencies each time this definition runs; scope and
 * parameters are never read.
 */
package app.di

import download2.LocalFileReader
import download2.LocalFileReaderImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object DefaultProviderDefinition : Function2<Scope, ParametersHolder, LocalFileReader> {
    override fun invoke(scope: Scope, params: ParametersHolder): LocalFileReader =
        LocalFileReaderImpl()
}
