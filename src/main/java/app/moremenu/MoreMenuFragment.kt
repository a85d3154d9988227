/*
 * Base fragment that turns a selected content item into a bottom-sheet more menu. moreMenuListener
 * receives the item, and buildContentMoreMenu packs it into a MoreMenuConfiguration with the
 * injected factory, the nav controller and the fragment manager. showMoreMenu then shows the sheet
 * under the tag bottom_sheet_menu.
 */
package app.moremenu

import androidx.navigation.fragment.findNavController
import app.feature.FeatureChecker
import app.moremenu2.MoreMenuFactory
import app.typography.ComposableWrapper
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.ToolbarFragment
import org.koin.android.ext.android.inject
import permission.PermissionChecker

abstract class MoreMenuFragment : ToolbarFragment() {
    companion object

    private val menuHelper: MoreMenuFactory by inject()

    val downloadRepository: FeatureChecker by inject()

    val favoriteRepository: PermissionChecker by inject()

    val browseRepository: ComposableWrapper by inject()

    val moreMenuListener: ContentMenuListener = object : ContentMenuListener {
        override fun onContentSelected(contentDto: ContentDto) {
            showMoreMenu(buildContentMoreMenu(contentDto))
        }
    }

    /**
     * Calls findNavController, so the fragment must sit in a navigation host; the defaults give a
     * lite menu with no parent.
     */
    fun buildContentMoreMenu(contentDto: ContentDto, parentDto: ContentDto? = null, inDownloadOnlyMode: Boolean = false, isLite: Boolean = true) = MoreMenuFragment2(
        MoreMenuConfiguration(
            contentDto = contentDto,
            moreMenuFactory = menuHelper,
            navController = findNavController(),
            context = context,
            fragmentManager = parentFragmentManager,
            parentDto = parentDto,
            isLite = isLite,
            inDownloadOnlyMode = inDownloadOnlyMode
        )
    )

    fun showMoreMenu(sheet: MoreMenuFragment2?) {

        val availableSheet = sheet ?: return
        // Shows nothing if this sheet is added or any fragment holds the tag, so one menu opens at
        // a time.
        if (!availableSheet.isAdded) {
            val moreMenu = parentFragmentManager.findFragmentByTag("bottom_sheet_menu")
            if (moreMenu != null) {
                return
            }

            availableSheet.show(parentFragmentManager, "bottom_sheet_menu")
            // Commits the show now, so a quick second call finds the tag and returns.
            parentFragmentManager.executePendingTransactions()
        }
    }
}
