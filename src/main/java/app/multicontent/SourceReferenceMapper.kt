package app.multicontent

import app.moremenu.TypologyMapper
import com.sydarix.qub.common.media.dto.SourceReferenceDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData

/**
 * imageUrl is always empty here. contentType is derived from typology through TypologyMapper.
 */
fun SourceReferenceDto.toMultiContentData(sourceContentId: String?): MultiContentData {
    return MultiContentData(
        title = name,
        slug = slug,
        id = id,
        imageUrl = "",
        sourceContentId = sourceContentId,
        contentType = TypologyMapper.toItemType(typology)
    )
}
