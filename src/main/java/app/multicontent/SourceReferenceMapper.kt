/*
 * Builds the carousel's MultiContentData from a source reference, copying its name, slug and id
 * and attaching the caller's source content id, which may be null.
 */
package app.multicontent

import app.navigation.click.toItemType
import com.sydarix.qub.common.media.dto.SourceReferenceDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData

/**
 * idQobuz is always empty here. itemType is derived from typology.
 */
fun SourceReferenceDto.toMultiContentData(sourceContentId: String?): MultiContentData {
    return MultiContentData(
        title = name,
        slug = slug,
        id = id,
        idQobuz = "",
        sourceContentId = sourceContentId,
        itemType = typology.toItemType()
    )
}
