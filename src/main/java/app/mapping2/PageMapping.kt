/*
 * Builds a PageDto from a page entity, using the subtypology name as its type and mapping the
 * header when present.
 */
package app.mapping2

import app.content3.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.PageEntity
import com.sydarix.qub.common.media.dto.PageDto

internal fun PageEntity.toPageDto(extraData: ExtraData? = null): PageDto {
    return PageDto(
        type = subTypology?.name.orEmpty(),
        header = header?.let { toHeaderDto(it) },
        headerTitle = headerTitle
    ).apply {
        // Without extra data, one is built from the page's own source and slug.
        populateContent(this, extraData ?: ExtraData(this@toPageDto.source, this@toPageDto.slug))
    }
}
