package app.di

import download.ContentDownloader
import download2.DownloadController
import downloader.ContentDownloaderImpl

/**
 * Each call builds a ContentDownloaderImpl over the DownloadController, which is requested with no
 * key string.
 */
val ServiceWrapperDefinition: Function2<z00.a_2, w00.a_2, ContentDownloader> =
    {
            scope: z00.a_2,
            _: w00.a_2,
        ->
        ContentDownloaderImpl(
            scope.c(
                DownloadController::class,
                null,
                null,
            ),
        )
    }
