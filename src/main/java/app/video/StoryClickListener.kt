/*
 * Callback interface that receives the StoryDto of a clicked story.
 */
package app.video

import com.sydarix.qub.common.media.dto.StoryDto

interface StoryClickListener {
    fun onStoryClick(story: StoryDto)
}
