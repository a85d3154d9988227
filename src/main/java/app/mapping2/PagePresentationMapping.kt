/*
 * Builds a PageDto with only its type set, then copies the presentation fields, building extra
 * data from the entity's source and slug when none is given.
 */
package app.mapping2

import app.content3.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.PagePresentationEntity
import com.sydarix.qub.common.media.dto.PageDto

internal fun PagePresentationEntity.toPageDto(extraData: ExtraData?): PageDto {
    return PageDto(
        type = subTypology?.name.orEmpty()
    ).apply {
        copyPresentationFields(
            this,
            extraData ?: ExtraData(
                this@toPageDto.source,
                this@toPageDto.slug
            )
        )
    }
}
