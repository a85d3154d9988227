/*
 * Fetches a page of library content from ContentApi and returns it as ContentDto items in a
 * CommonResult. fetchContents builds query values from the owner and media types, calls
 * getLibrary, and maps the ReferenceEntity body with toContentDtos. Unsuccessful responses and
 * thrown exceptions both become failures.
 */
package app.provider

import app.content.api.ContentApi
import app.mapping2.toContentDtos
import com.sydarix.pfu.mobile.service.v2.model.ReferenceEntity
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum
import library.content.LibraryContentSource

class LibraryProvider (
    private val qubService: ContentApi
) : LibraryContentSource {

    override suspend fun fetchContents(
        owner: ContentOwnerEnum,
        mediaTypeEnums: List<MediaTypeEnum>?,
        limit: Int,
        offset: Int,
    ): CommonResult<List<ContentDto>> {

        return try {
            // A null media type list is sent as an empty list, and limit and offset are passed
            // through unchanged.
            val response = qubService.getLibrary(ownerQueryValue(owner), mediaTypeEnums?.map { it.value }?: emptyList(),  limit, offset)
            if (response?.isSuccessful == true) {
                val listContentDto = response.body() as List<ReferenceEntity>

                // Then map them to our ContentDto
                val mappedItems = listContentDto.toContentDtos()

                CommonResult.success(mappedItems)
            } else {
                CommonResult.failure(Exception(response?.message()))
            }
        } catch (e: Exception) {
            CommonResult.failure(e)
        }
    }

    /**
     * ALL maps to null instead of its own value, and every other owner sends its value.
     */
    private fun ownerQueryValue(owner: ContentOwnerEnum): String? =
        when (owner) {
            ContentOwnerEnum.ALL -> null
            else -> owner.value
    }
}
