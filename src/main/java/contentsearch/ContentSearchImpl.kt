package contentsearch

import app.search.SearchApi
import app.search2.ContentSearch
import app.search2.TypologySubTypology
import app.search6.mergeSearchResults
import com.sydarix.pfu.search.model.Content
import com.sydarix.pfu.search.model.Story
import com.sydarix.pfu.search.model.Video
import com.sydarix.qub.api.search.model.QubSearchQuery
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The search service over SearchApi: every search goes through the batch call, one query per
 * typology (with its subtypology), and the results come back merged in query order.
 */
class ContentSearchImpl(private val searchApi: SearchApi) : ContentSearch {

    override suspend fun search(
        typologiesSubTypologies: List<TypologySubTypology>,
        query: String,
        limit: Int,
        owner: String?
    ): CommonResult<List<ContentDto>> = searchBatch(typologiesSubTypologies.map {
        QubSearchQuery(owner?.let { listOf(it) }, query, listOf(it.typology), it.subTypology?.let { listOf(it) }, limit)
    })

    override suspend fun searchBySubTypologies(
        typologies: List<String>,
        subTypologies: List<String>?,
        query: String,
        limit: Int,
        owner: String?
    ): CommonResult<List<ContentDto>> =
        searchBatch(listOf(QubSearchQuery(owner?.let { listOf(it) }, query, typologies, subTypologies, limit)))

    private suspend fun searchBatch(queries: List<QubSearchQuery>): CommonResult<List<ContentDto>> =
        try {
            val response = withContext(Dispatchers.IO) { searchApi.searchBatch(queries) }
            val body = response.body()
            if (response.isSuccessful && body != null) {
                CommonResult.success(body.mergeSearchResults().results.orEmpty().mapNotNull { it.toContentDto() })
            } else {
                CommonResult.error()
            }
        } catch (e: Exception) {
            CommonResult.error(e)
        }

    /**
     * Stories and videos, the contents the search screens list, are kept; other kinds are skipped.
     */
    private fun Content.toContentDto(): ContentDto? = when (this) {
        is Story -> StoryDto(smallHeadline = title.orEmpty(), headline = title.orEmpty())
        is Video -> VideoDto()
        else -> null
    }?.also { dto ->
        dto.id = id.orEmpty()
        dto.slug = slug.orEmpty()
        dto.label = title
    }
}
