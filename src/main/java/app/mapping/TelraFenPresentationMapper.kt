/*
 * Builds a TelraFenDto from a presentation entity, keeping only the external URL plus the shared
 * presentation fields.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.TelraFenPresentationEntity
import com.sydarix.qub.common.media.dto.TelraFenDto

fun TelraFenPresentationEntity.toTelraFenDto() =
    TelraFenDto(externalUrl = externalUrl).apply { this@toTelraFenDto.copyPresentationToContent(this) }
