/*
 * Copies the director and cast members from CastDetails into a CastDetailsDto unchanged.
 */
package app.mapping2

import com.sydarix.pfu.mobile.service.v2.model.CastDetails
import com.sydarix.qub.common.media.dto.CastDetailsDto

internal fun CastDetails.toCastDetailsDto(): CastDetailsDto {
    return CastDetailsDto(
        director = director,
        castMembers = castMembers,
    )
}
