package app.di

import download2.DownloadController
import download2.DownloadReceiver
import download2.DownloadScheduler
import download2.FileEncryptionService
import download2.FileStorageService
import download2.LocalFileReader
import logging.LoggerService
import functions.p_2
import tw.q_2

object DownloadControllerFactory : q_2<DownloadController>(2),
    p_2<z00.a_2, w00.a_2, DownloadController> {
    override fun y(scope: z00.a_2, params: w00.a_2): DownloadController {
        // All six arguments are positional and must match FileStorageService's order. Only the
        // first is not a scope lookup.
        return FileStorageService(
            j00.b_2.b(scope),
            scope.c(DownloadScheduler::class, null, null),
            scope.c(DownloadReceiver::class, null, null),
            scope.c(LocalFileReader::class, null, null),
            scope.c(FileEncryptionService::class, null, null),
            scope.c(LoggerService::class, null, null),
        )
    }
}
