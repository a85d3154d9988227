/*
 * Builds a PageDto from a page presentation entity, typed by sub-typology name, or empty.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.PagePresentationEntity
import com.sydarix.qub.common.media.dto.PageDto

fun PagePresentationEntity.toPageDto(): PageDto {
    return PageDto(type= subTypology?.name ?: "")
        .apply { this@toPageDto.copyPresentationToContent(this) }
}
