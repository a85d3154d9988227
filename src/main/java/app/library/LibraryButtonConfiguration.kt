/*
 * Bundles a content item with the optional lifecycle owner and fragment manager that a library
 * button uses.
 */
package app.library

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.sydarix.qub.common.media.dto.library.ContentDto

data class LibraryButtonConfiguration(
    val contentDto: ContentDto,
    val lifecycleOwner: LifecycleOwner?,
    val fragmentManager: FragmentManager?
)
