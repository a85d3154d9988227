/*
 * Specializes the shared section filter adapter for video parent filters. It supplies only the
 * string resource used as each item's title. The base adapter receives the click listener, item
 * list and theme provider.
 */
package app.milalin

import android.view.View
import app.sectionfilter.BaseSectionFilterAdapter
import app.typography.ComposableWrapper
import com.sydarix.qub.common.media.dto.VideoParentSectionFilterEnum
import com.nurun.tva_sports.R

class SectionFilterAdapter(
    sectionFilterOnClickListener: SectionFilterClickListener,
    items: List<VideoParentSectionFilterEnum>,
    themeProvider: ComposableWrapper) :
    BaseSectionFilterAdapter<VideoParentSectionFilterEnum>(sectionFilterOnClickListener, items, themeProvider) {

    /**
     * The when is an expression with no else branch, so it must cover every enum constant. A
     * constant added to the enum breaks compilation here until it gets a title. For example, MOVIE
     * maps to library_filter_video_parent_movie.
     */
    override fun getTitleResId(itemView: View, sectionFilter: VideoParentSectionFilterEnum): Int {

        return when(sectionFilter) {

            VideoParentSectionFilterEnum.ALL -> R.string.library_filter_video_parent_all
            VideoParentSectionFilterEnum.DOCUMENTARY -> R.string.library_filter_video_parent_documentary
            VideoParentSectionFilterEnum.MOVIE -> R.string.library_filter_video_parent_movie
            VideoParentSectionFilterEnum.PERFORMANCE -> R.string.library_filter_video_parent_performance
            VideoParentSectionFilterEnum.SHOW -> R.string.library_filter_video_parent_show
        }
    }
}
