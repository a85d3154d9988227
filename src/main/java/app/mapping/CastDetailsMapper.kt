package app.mapping

import com.sydarix.pfu.content_delivery_service.v1.model.CastDetailsEntity
import com.sydarix.qub.common.media.dto.CastDetailsDto

/**
 * Copies director and cast members exactly as given, with no defaults.
 */
internal fun CastDetailsEntity.toCastDetailsDto() = CastDetailsDto(
    director = this.director,
    castMembers = this.castMembers,
)
