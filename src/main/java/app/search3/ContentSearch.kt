/*
 * Declares a suspending content search by query and typology, with an optional sub-typology,
 * returning a CommonResult list.
 */
package app.search3

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * Interface for searching contents with different criteria
 */
interface ContentSearch {
    suspend fun searchContents(query: String, typology: TypologyEnum, subTypology: String?): CommonResult<List<ContentDto>>
}
