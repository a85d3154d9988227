/*
 * Bundles what a more-menu needs for one content item: the item and an optional parent, a factory,
 * navigation and fragment handles, and two mode flags.
 */
package app.moremenu

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import app.moremenu2.MoreMenuFactory
import com.sydarix.qub.common.media.dto.library.ContentDto

data class MoreMenuConfiguration(
    val contentDto: ContentDto,
    val moreMenuFactory: MoreMenuFactory,
    val navController: NavController,
    val context: Context?,
    val fragmentManager: FragmentManager?,
    val parentDto: ContentDto?,
    val isLite: Boolean,
    val inDownloadOnlyMode: Boolean,
)
