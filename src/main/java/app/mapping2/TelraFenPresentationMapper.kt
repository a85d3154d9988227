/*
 * Builds a TelraFenDto holding only the external URL, then copies the shared presentation fields
 * onto it.
 */
package app.mapping2

import app.content3.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.TelraFenPresentationEntity
import com.sydarix.qub.common.media.dto.TelraFenDto

fun toTelraFenDto(entity: TelraFenPresentationEntity, extraData: ExtraData?): TelraFenDto {
    val dto = TelraFenDto(
        externalUrl = entity.externalUrl
    )
    entity.copyPresentationFields(dto, extraData)
    return dto
}
