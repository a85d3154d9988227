package app.page.content

import app.navigation.click.toItemType
import com.sydarix.qub.common.media.dto.InterestDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData

/**
 * contentId is left empty; parentId is the content the interest was reached from and may be null.
 */
fun InterestDto.toMultiContentData(sourceContentId: String?): MultiContentData =
    MultiContentData(
        id = id,
        contentId = "",
        contentSeoKeyword = slug,
        title = name,
        parentId = sourceContentId,
        itemType = typology.toItemType(),
    )
