package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.CustomPageEntity
import com.sydarix.qub.common.media.dto.CustomPageDto

/**
 * A missing customPageId becomes an empty string, not null.
 */
fun CustomPageEntity.toCustomPageDto(): CustomPageDto =
    CustomPageDto(
        customPageId = customPageId ?: "",
        externalUrl = externalUrl,
    ).apply { ContentCommonMapper.copyCommonFields(this@toCustomPageDto, this) }
