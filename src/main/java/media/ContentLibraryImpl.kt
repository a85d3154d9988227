package media

import analytics.AnalyticsEventService
import com.sydarix.qub.common.media.dto.library.ContentDto
import download.ContentDownloader
import media.library.ContentLibraryApi
import media.library2.ContentLibraryApi as LocalLibraryApi

/**
 * The downloads library: adding content keeps it in the local library, downloads it and tracks
 * the download; removing content cancels its download.
 */
class ContentLibraryImpl(
    private val downloadService: ContentDownloader,
    private val localLibraryUpdater: LocalLibraryApi,
    private val analyticsEventService: AnalyticsEventService,
) : ContentLibraryApi {

    override suspend fun addContent(contentDto: ContentDto) {
        localLibraryUpdater.addContent(contentDto)
        downloadService.download(contentDto)
        analyticsEventService.trackContentDownload(contentDto)
    }

    override suspend fun removeContent(contentDto: ContentDto) {
        downloadService.cancelDownload(contentDto)
    }
}
