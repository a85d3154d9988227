/*
 * Copies the director and cast members unchanged from the service model into the media DTO.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.CastDetails
import com.sydarix.qub.common.media.dto.CastDetailsDto

internal fun CastDetails.toCastDetailsDto() = CastDetailsDto(
    director = this.director,
    castMembers = this.castMembers,
)
