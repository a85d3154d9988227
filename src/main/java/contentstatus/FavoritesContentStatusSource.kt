package contentstatus

import app.content.api2.ContentStatusSource
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.AddExternalInfoBody
import com.sydarix.qub.common.media.dto.library.AddFavoriteBody
import com.sydarix.qub.common.media.dto.library.AddFavoriteBodyIdQobuz
import com.sydarix.qub.common.media.dto.library.ContentDto
import favorites.FavoritesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

/**
 * The user's favorites on the favorites service. A content is known there by its id, or by its
 * external id when it has no id.
 */
class FavoritesContentStatusSource(
    private val favoritesApi: FavoritesApi,
) : ContentStatusSource {

    private fun favoriteIdOf(contentDto: ContentDto): String =
        contentDto.pfuId.ifBlank { contentDto.externalId.orEmpty() }

    private fun addBodyOf(contentDto: ContentDto): AddFavoriteBody = AddFavoriteBody(
        id = contentDto.pfuId,
        mediaType = contentDto.mediaType,
        externalInfo = externalInfoOf(contentDto),
        owner = contentDto.owner,
    )

    private fun externalInfoOf(contentDto: ContentDto): AddExternalInfoBody? =
        contentDto.externalId?.let { AddExternalInfoBody(externalId = it, name = contentDto.sourceCode.orEmpty()) }

    /**
     * Success with true when the service accepted the call; an HTTP error or a thrown exception
     * becomes an error result, and a null content an error without exception.
     */
    private suspend fun call(
        contentDto: ContentDto?,
        request: suspend (ContentDto) -> Response<*>,
    ): CommonResult<Boolean> = withContext(Dispatchers.IO) {
        if (contentDto == null) return@withContext CommonResult.error()
        try {
            val response = request(contentDto)
            if (response.isSuccessful) CommonResult.success(true) else CommonResult.error(HttpException(response))
        } catch (ex: Exception) {
            CommonResult.error(ex = ex)
        }
    }

    override suspend fun addFavorite(contentDto: ContentDto?): CommonResult<Boolean> = call(contentDto) {
        if (it.pfuId.isNotBlank()) favoritesApi.addFavorite(addBodyOf(it))
        else favoritesApi.addFavoriteByQobuzId(
            AddFavoriteBodyIdQobuz(externalInfo = externalInfoOf(it), mediaType = it.mediaType, owner = it.owner)
        )
    }

    override suspend fun removeFavorite(contentDto: ContentDto?): CommonResult<Boolean> = call(contentDto) {
        favoritesApi.removeFavorite(favoriteIdOf(it))
    }

    override suspend fun getFavoriteStates(contentList: List<ContentDto>): CommonResult<Map<ContentDto, Boolean>> =
        withContext(Dispatchers.IO) {
            try {
                val response = favoritesApi.checkFavoritesExist(contentList.map { favoriteIdOf(it) }.distinct())
                val states = response.body()
                if (response.isSuccessful && states != null) {
                    CommonResult.success(contentList.associateWith { states[favoriteIdOf(it)] == true })
                } else CommonResult.error(HttpException(response))
            } catch (ex: Exception) {
                CommonResult.error(ex = ex)
            }
        }
}
