package app.di

import download2.FileEncryptionManager
import download2.FileEncryptionManagerImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext

/**
 * Unlike the other definitions, this one passes the scope itself to androidContext().
 */
val ScopeTokenDefinition: Function2<Scope, ParametersHolder, FileEncryptionManager> =
    {
            scope: Scope,
            _: ParametersHolder
        ->
        FileEncryptionManagerImpl(
            scope.androidContext(),
        )
    }
