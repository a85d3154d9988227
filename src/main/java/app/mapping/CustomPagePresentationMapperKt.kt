/*
 * Converts a custom page presentation entity to a DTO: a null page id becomes an empty string, the
 * external URL passes through unchanged, then presentation fields are copied in.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.CustomPagePresentationEntity
import com.sydarix.qub.common.media.dto.CustomPageDto

fun CustomPagePresentationEntity.toCustomPageDto(): CustomPageDto =
    CustomPageDto(
        customId = customPageId ?: "",
        externalUrl = externalUrl,
    ).apply { this@toCustomPageDto.copyPresentationToContent(this) }
