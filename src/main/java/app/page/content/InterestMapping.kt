package app.page.content

import app.navigation.click.toItemType
import com.sydarix.qub.common.media.dto.InterestDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData

/**
 * idQobuz is left empty; sourceContentId is the content the interest was reached from and may be null.
 */
fun InterestDto.toMultiContentData(sourceContentId: String?): MultiContentData =
    MultiContentData(
        id = id,
        idQobuz = "",
        slug = slug,
        title = name,
        sourceContentId = sourceContentId,
        itemType = typology.toItemType(),
    )
