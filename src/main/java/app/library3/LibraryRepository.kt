/*
 * Builds content lists by owner for OwnerContentSource. getContentsByOwner reads the
 * DOWNLOADS_ONLY setting. When it is set, only locally stored podcast episodes come back.
 * Otherwise a RemoteFirstDataSourceLogic gets two fetches, and its apply result is returned. The
 * remote fetch normalizes the media types and marks the results as in-library in the cache. The
 * local fetch reuses the download-only path.
 */
package app.library3

import app.content.api2.OwnerContentSource
import app.library2.ContentLibrary
import app.prefs.SettingsStore
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum
import library.content.LibraryContentSource
import media.library2.AudioLibraryApi
import network3.RemoteFirstDataSourceLogic

class LibraryRepository(
    private val remoteLibraryProvider: LibraryContentSource,
    private val localLibraryProvider: AudioLibraryApi?,
    private val propertiesService: SettingsStore,
    private val libraryDataCache: ContentLibrary
) : OwnerContentSource {

    /**
     * Only PODCAST_EPISODE entries pull local audio, once for each time they appear. A null list,
     * a null local provider or null data gives an empty list, and the result is always success.
     */
    private suspend fun fetchLocalContent(mediaTypeEnums: List<MediaTypeEnum>?): CommonResult<List<ContentDto>> {
        val contentList = mutableListOf<ContentDto>()

        mediaTypeEnums?.forEach {
            when (it) {
                MediaTypeEnum.PODCAST_EPISODE -> {
                    val localResult = localLibraryProvider?.listAudio()
                    localResult?.data?.let { data -> contentList.addAll(data) }
                }

                else -> {}
            }
        }

        return CommonResult.success(contentList)
    }

    /*
     * Remote-first: content is fetched from the API and handed to the library data cache;
     * fetchLocal supplies the locally available content.
     */
    private suspend fun fetchRemoteFirstLibraryContent(
        owner: ContentOwnerEnum,
        mediaTypeEnums: List<MediaTypeEnum>?,
        offset: Int,
        maxItems: Int
    ): CommonResult<List<ContentDto>?> {

        val fetchRemoteLogic =
            object :
                RemoteFirstDataSourceLogic<Nothing, List<ContentDto>>() {
                // No input is used here. The same media type list as the remote path is filtered
                // locally, without normalization.
                override suspend fun fetchLocal(input: Nothing?): CommonResult<List<ContentDto>> {
                    return fetchLocalContent(mediaTypeEnums)
                }

                override suspend fun fetchRemote(input: Nothing?): CommonResult<List<ContentDto>> {
                    val result: CommonResult<out List<ContentDto>> =
                        remoteLibraryProvider.fetchContents(owner, normalizeMediaTypes(mediaTypeEnums), maxItems, offset)
                    // The fetched items are marked as in-library in the cache before the result
                    // is handed back.
                    libraryDataCache.markAsInLibrary(result.data)
                    return result;
                }
            }
        // The input type is Nothing, so null is the only value apply can take.
        return fetchRemoteLogic.apply(null)
    }

    /**
     * Null or empty input gives an empty list. A list holding only EPISODE, such as [EPISODE],
     * widens to [EPISODE, VIDEO]. If any other entry is present, the list comes back unchanged,
     * for example [EPISODE, PODCAST_EPISODE].
     */
    private fun normalizeMediaTypes(mediaTypeEnums: List<MediaTypeEnum>?) : List<MediaTypeEnum> {
        if (mediaTypeEnums.isNullOrEmpty()) return listOf()

        mediaTypeEnums.forEach {
            if(it != MediaTypeEnum.EPISODE) {
                return mediaTypeEnums
            }
        }

        return listOf(MediaTypeEnum.EPISODE, MediaTypeEnum.VIDEO)
    }

    override suspend fun getContentsByOwner(
        owner: ContentOwnerEnum,
        mediaTypeEnums: List<MediaTypeEnum>?,
        offset: Int,
        maxItems: Int
    ): CommonResult<List<ContentDto>?> {

        // Download-only mode ignores owner, offset and maxItems, and the flag defaults to false.
        if (propertiesService.getBoolean("DOWNLOADS_ONLY", false)) {
            return fetchLocalContent(mediaTypeEnums)
        } else {
            return fetchRemoteFirstLibraryContent(owner, mediaTypeEnums, offset, maxItems)
        }
    }

}
