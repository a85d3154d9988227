package app.di

import app.download.usecase.GetFileDownloadStateUseCase
import download.ContentDownloader
import media.library2.AudioLibraryApi
import org.koin.core.parameter.ParametersHolder
import provider.ContentSource
import org.koin.core.scope.Scope as ComponentScope

/**
 * AudioLibraryApi is obtained through resolve while the downloader comes from get, and both feed
 * the download-state use case.
 */
internal val PairedProviderDefinition: ComponentScope.(ParametersHolder) -> ContentSource = {
    val downloader = get<ContentDownloader>(ContentDownloader::class, null, null)
    val audioLibraryApi = this.resolve<AudioLibraryApi>(AudioLibraryApi::class, null, null)
    GetFileDownloadStateUseCase(
        downloader,
        audioLibraryApi
    )
}
