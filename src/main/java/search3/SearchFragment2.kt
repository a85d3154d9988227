/*
 * Fragment that shows search suggestions through the multi-content screen in
 * BaseMultiContentFragment. newInstance stores a content type and a family type name in the
 * arguments. onCreate reads them back and hands them to the base class. When the base asks for
 * data, loadFamilyData has the view model refresh suggestions for the stored family type. Clicks
 * go through a ContentClickHandler tagged with the search tracking source, and navigateToContent
 * moves to a destination built from slug, title, owner and media type.
 */
package search3

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.callbacks.ActionListener
import app.navigation.click.ContentClickHandler
import app.page.content.BaseMultiContentFragment
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.NavigationDirections2
import org.koin.android.ext.android.inject

class SearchFragment2 : BaseMultiContentFragment(), ActionListener {
    /**
     * Resolved from Koin; the viewModel override returns this same instance, so the base class and
     * this fragment share one view model.
     */
    private val viewModel12: SearchSuggestionViewModel by inject()

    override val viewModel: SearchSuggestionViewModel
        get() = viewModel12

    val isSearchBarVisible: Boolean
        get() = true

    override val pullToRefreshEnabled: Boolean
        get() = true

    companion object {
        fun newInstance(contentType: String, familyType: FamilyTypeEnum): SearchFragment2 {
            return SearchFragment2().apply {
                arguments = Bundle().apply {
                    putString("contentType", contentType)
                    // The enum is stored by name so that onCreate can rebuild it with valueOf.
                    putString("familyType", familyType.name)
                }
            }
        }
    }

    /**
     * Uses findNavController, so it only works once the fragment is hosted in a navigation graph.
     */
    override fun createNavigator(): ContentClickHandler {
        return ContentClickHandler(
            context,
            findNavController(),
            this.mediaRepository,
            TrackingSourceType.SOURCE_TYPE_SEARCH,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentType(arguments?.getString("contentType"))
        // Falls back to TVAPLUS's value when the fragment was created without a familyType
        // argument.
        val familyName = arguments?.getString("familyType") ?: FamilyTypeEnum.TVAPLUS.value
        setFamilyType(FamilyTypeEnum.valueOf(familyName!!))
    }

    override fun loadFamilyData(refresh: Boolean, persistData: Boolean) {
        viewModel12.refreshSuggestions(
            getFamilyType(),
            refresh,
            persistData
        )
    }
    override fun navigateToContent(
        contentAlias: String,
        parentAlias: String,
        slug: String,
        title: String,
        owner: String,
        mediaType: String,
    ) {
        // contentAlias and parentAlias are not passed on; only slug, title, owner and media type
        // build the direction.
        val direction = NavigationDirections2.Factory.create(
            slug,
            title,
            owner,
            mediaType
        )
        findNavController().navigate(direction)
    }


    /**
     * Each action callback scrolls the content list back to the top.
     */
    override fun onAction() {
        scrollToTop()
    }


}
