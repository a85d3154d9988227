/*
 * Builds a PageDto from a full page entity, using the sub-typology name as the type, or empty when
 * absent.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.PageEntity
import com.sydarix.qub.common.media.dto.PageDto

fun PageEntity.toPageDto() =
    PageDto(
        type = subTypology?.name ?: "",
        header = header?.toHeaderDto(),
        headerTitle = headerTitle
    ).apply {
        this@toPageDto.copyCommonToContent(this)
    }
