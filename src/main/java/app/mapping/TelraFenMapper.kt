/*
 * Builds a TelraFenDto from a full entity, with its seasons, advertisement list, description and
 * main images.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.TelraFenEntity
import com.sydarix.qub.common.media.dto.TelraFenDto

fun TelraFenEntity.toTelraFenDto() =
    TelraFenDto(
        seasons = seasons?.toContentList(id?.toString() ?: ""),
        advertisement = advertisement?.toContentListDto(),
        externalUrl = externalUrl).apply {
        this@toTelraFenDto.copyCommonToContent(this)
        description = this@toTelraFenDto.description
        mainImages = this@toTelraFenDto.image?.toRatioImages()
    }
