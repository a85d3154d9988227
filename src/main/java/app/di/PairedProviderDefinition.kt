package app.di

import app.download.usecase.GetFileDownloadStateUseCase
import download.ContentDownloader
import media.library2.AudioLibraryApi
import org.koin.core.parameter.ParametersHolder
import usecase.ContentSource
import org.koin.core.scope.Scope

/**
 * AudioLibraryApi and the downloader both come from get, and both feed
 * the download-state use case.
 */
internal val PairedProviderDefinition: Scope.(ParametersHolder) -> ContentSource = {
    val downloader = get<ContentDownloader>(ContentDownloader::class, null, null)
    val audioLibraryApi = this.get<AudioLibraryApi>(AudioLibraryApi::class, null, null)
    GetFileDownloadStateUseCase(
        downloader,
        audioLibraryApi
    )
}
