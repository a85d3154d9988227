package app.di

import download2.FileEncryptionManager
import download2.FileEncryptionService
import download2.FileEncryptionServiceImpl

/**
 * Each call builds a new FileEncryptionServiceImpl over FileEncryptionManager, and the second
 * argument is ignored.
 */
val NmClientDefinition: Function2<z00.a_2, w00.a_2, FileEncryptionService> =
    {
            scope: z00.a_2,
            _: w00.a_2
        ->
        FileEncryptionServiceImpl(
            scope.c(FileEncryptionManager::class, null, null),
        )
    }
