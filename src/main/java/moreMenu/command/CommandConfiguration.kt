/*
 * Bundles what a command may need: the target content, a coroutine scope for asynchronous work,
 * and optional UI handles that commands must null-check before use.
 */
package moreMenu.command

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import com.sydarix.qub.common.media.dto.library.ContentDto
import kotlinx.coroutines.CoroutineScope

data class CommandConfiguration(
    val contentDto: ContentDto,
    val coroutineScope: CoroutineScope,
    val navController: NavController? = null,
    val context: Context? = null,
    val fragmentManager: FragmentManager? = null,
    val inDownloadOnlyMode: Boolean = false,
    val ixteViaDto: ContentDto? = null
)
