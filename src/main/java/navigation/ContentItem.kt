package navigation

import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.toolbox.multicontent.state.UiStateTypeEnum

/**
 * An item of a content screen with its identity, its state type, the layout of its list and
 * whether its full information must still be fetched.
 */
interface ContentItem {
    val id: String
    val type: UiStateTypeEnum
    val contentListType: ContentListTypeEnum
    val isCompleteInfoNeeded: Boolean
}
