/*
 * Bundles the content item with the optional context and fragment manager that the download
 * button's commands are built from.
 */
package app.download

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.sydarix.qub.common.media.dto.library.ContentDto

data class DownloadButtonConfiguration(
    val contentDto: ContentDto,
    val context: Context?,
    val fragmentManager: FragmentManager?
    )
