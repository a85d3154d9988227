package content

import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto

/**
 * One season of a show, its episodes grouped in lists.
 */
abstract class BaseSeasonDto(
    open val seasonNumber: Long? = null,
    open val episodesLists: List<ContentListDto> = emptyList(),
) : ContentDto() {
    /**
     * Whether any of the season's episode lists holds a content.
     */
    fun hasEpisodes(): Boolean = episodesLists.any { it.contents.isNotEmpty() }
}
