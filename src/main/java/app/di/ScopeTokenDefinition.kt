package app.di

import download2.FileEncryptionManager
import download2.FileEncryptionManagerImpl

/**
 * Unlike the other definitions, this one passes the scope itself to j00.b_2.b.
 */
val ScopeTokenDefinition: Function2<z00.a_2, w00.a_2, FileEncryptionManager> =
    {
            scope: z00.a_2,
            _: w00.a_2
        ->
        FileEncryptionManagerImpl(
            j00.b_2.b(scope),
        )
    }
