/*
 * Picks which section header fragment, if any, goes above a list of media types.
 */
package app.header

import androidx.fragment.app.Fragment
import app.podcastheader.PodcastSectionHeader
import app.milalin.MilaLinFragment
import com.sydarix.qub.common.media.dto.VideoParentSectionFilterEnum
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum

object SectionHeaderFactory {

    /**
     * Returns on the first media type found in the video filter's set, so a list that mixes a
     * podcast episode with such a type yields MilaLinFragment; otherwise a podcast episode gives
     * PodcastSectionHeader, and an empty or unmatched list gives null.
     */
    fun createHeader(mediaTypeEnums: List<MediaTypeEnum>, onHeaderListener: OnHeaderListener?): Fragment? {
        // Video media types take precedence over podcast episodes
        for (mte in mediaTypeEnums) {
            if (VideoParentSectionFilterEnum.ALL.toMediaTypes().contains(mte)) {
                return MilaLinFragment(onHeaderListener)
            }
        }
        return if (mediaTypeEnums.contains(MediaTypeEnum.PODCAST_EPISODE)) {
            PodcastSectionHeader(onHeaderListener)
        } else {
            null
        }
    }


}
