/*
 * Callbacks a story view uses to ask its host for fullscreen state, image loading with or without
 * a placeholder, and story styling.
 */
package draridor

import android.view.View
import android.widget.ImageView
import com.sydarix.qub.common.media.dto.StoryDto

interface StoryViewListener {

    fun isFullscreen(): Boolean

    fun loadImage(
        imageView: ImageView,
        url: String,
    )

    fun loadImageWithPlaceholder(
        imageView: ImageView,
        url: String,
        placeholderUrl: String
    )

    fun applyStoryStyle(backgroundView: View, headerView: View?, story: StoryDto)
}
