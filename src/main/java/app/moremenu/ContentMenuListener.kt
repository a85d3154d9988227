/*
 * Callback contract through which a caller hands over one selected content item.
 */
package app.moremenu

import com.sydarix.qub.common.media.dto.library.ContentDto

interface ContentMenuListener {

    fun onContentSelected(contentDto: ContentDto)
}
