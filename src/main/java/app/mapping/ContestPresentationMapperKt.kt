/*
 * Converts a contest presentation entity to a DTO: a null strap line or URL becomes an empty
 * string, then shared presentation fields are copied in.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.ContestPresentationEntity
import com.sydarix.qub.common.media.dto.ContestDto

fun ContestPresentationEntity.toContestDto(): ContestDto =
    ContestDto(
        strapLine = strapline ?: "",
        externalUrl = externalUrl ?: "",
    ).apply { this@toContestDto.copyPresentationToContent(this) }
