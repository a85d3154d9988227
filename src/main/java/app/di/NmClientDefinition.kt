/*
 * Builds FileEncryptionServiceImpl around the scope's unqualified FileEncryptionManager, the type
 * that ScopeTokenDefinition creates from the Android context.
 */
package app.di

import download2.FileEncryptionManager
import download2.FileEncryptionService
import download2.FileEncryptionServiceImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val NmClientDefinition: Function2<Scope, ParametersHolder, FileEncryptionService> =
    {
            scope: Scope,
            _: ParametersHolder
        ->
        FileEncryptionServiceImpl(
            scope.get(FileEncryptionManager::class, null, null),
        )
    }
