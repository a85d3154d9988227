/*
 * Declares suspending content searches that return a wrapped ContentDto list, take a limit and an
 * optional owner.
 */
package app.search2

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.ContentDto

interface ContentSearch {

    suspend fun search(
        typologiesSubTypologies: List<TypologySubTypology>,
        query: String,
        limit: Int,
        owner: String? = null
    ): CommonResult<List<ContentDto>>

    /**
     * Typologies and subtypologies come as separate lists here, rather than paired as in search.
     */
    suspend fun searchBySubTypologies(
        typologies: List<String>,
        subTypologies: List<String>?,
        query: String,
        limit: Int,
        owner: String?
    ): CommonResult<List<ContentDto>>
}
