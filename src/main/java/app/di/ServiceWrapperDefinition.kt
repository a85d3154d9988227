/*
 * Builds ContentDownloaderImpl over the scope's unqualified DownloadController and exposes it as
 * ContentDownloader; the parameter holder is unused.
 */
package app.di

import download.ContentDownloader
import download2.DownloadController
import downloader.ContentDownloaderImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val ServiceWrapperDefinition: Function2<Scope, ParametersHolder, ContentDownloader> =
    {
            scope: Scope,
            _: ParametersHolder,
        ->
        ContentDownloaderImpl(
            scope.get(
                DownloadController::class,
                null,
                null,
            ),
        )
    }
