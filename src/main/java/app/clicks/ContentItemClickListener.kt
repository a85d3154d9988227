package app.clicks

import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * Told which content a header menu item stands for when that item is tapped.
 */
interface ContentItemClickListener {
    fun onContentClicked(contentDto: ContentDto)
}
