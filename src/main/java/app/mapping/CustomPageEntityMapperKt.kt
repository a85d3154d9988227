/*
 * Converts a custom page entity to a DTO: a null page id becomes an empty string, the external URL
 * passes through unchanged, then common fields are copied in.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.CustomPageEntity
import com.sydarix.qub.common.media.dto.CustomPageDto

fun CustomPageEntity.toCustomPageDto(): CustomPageDto =
    CustomPageDto(
        customId = customPageId ?: "",
        externalUrl = externalUrl,
    ).apply { this@toCustomPageDto.copyCommonToContent(this) }
