/*
 * Supplies the download-removal action by building RemoveDownloadUseCase from the download
 * controller, an optional audio library API and the content downloader.
 */
package app.di

import app.media.file.RemoveDownloadUseCase
import usecase.DownloadRemover as RemoveDownloadAction
import download.ContentDownloader
import download2.DownloadController
import media.library2.AudioLibraryApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object MediaSourceFactory2 : (Scope, ParametersHolder) -> RemoveDownloadAction {
    /**
     * getOrNull yields a null local library provider when no AudioLibraryApi is bound, while the
     * other two lookups throw if their binding is missing.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): RemoveDownloadAction = RemoveDownloadUseCase(
        fileStorageService = scope.get(DownloadController::class, null, null),
        localLibraryProvider = scope.getOrNull(AudioLibraryApi::class, null, null),
        downloadService = scope.get(ContentDownloader::class, null, null),
    )
}
