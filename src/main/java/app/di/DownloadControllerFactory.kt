/*
 * Assembles the DownloadController as a FileStorageService from the Android Context held by Koin
 * plus five unqualified scope lookups: scheduler, receiver, local file reader, encryption service
 * and logger.
 */
package app.di

import download2.DownloadController
import download2.DownloadReceiver
import download2.DownloadScheduler
import download2.FileEncryptionService
import download2.FileStorageService
import download2.LocalFileReader
import logging.LoggerService
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext
import kotlin.jvm.internal.Lambda

object DownloadControllerFactory : Lambda<DownloadController>(2),
    Function2<Scope, ParametersHolder, DownloadController> {
    override fun invoke(scope: Scope, params: ParametersHolder): DownloadController {
        // scope.androidContext() throws if Koin was started without an Android context, so this
        // factory requires one to be registered at startup.
        return FileStorageService(
            scope.androidContext(),
            scope.get(DownloadScheduler::class, null, null),
            scope.get(DownloadReceiver::class, null, null),
            scope.get(LocalFileReader::class, null, null),
            scope.get(FileEncryptionService::class, null, null),
            scope.get(LoggerService::class, null, null),
        )
    }
}
