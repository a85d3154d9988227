package app.di

import app.media.file.RemoveDownloadUseCase
import app.usecase.RemoveDownloadAction
import download.ContentDownloader
import download2.DownloadController
import media.library2.AudioLibraryApi

/**
 * AudioLibraryApi alone is fetched with scope.e instead of scope.c; keep that distinction when
 * editing.
 */
object MediaSourceFactory2 : (z00.a_2, w00.a_2) -> RemoveDownloadAction {
    override fun invoke(
        scope: z00.a_2,
        it: w00.a_2,
    ): RemoveDownloadAction = RemoveDownloadUseCase(
        downloadController = scope.c(DownloadController::class, null, null),
        contentApi = scope.e(AudioLibraryApi::class, null, null),
        downloader = scope.c(ContentDownloader::class, null, null),
    )
}
