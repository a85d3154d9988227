/*
 * Builds the navigation direction to the library and packs a content owner and an array of media
 * type names into its arguments bundle. The companion factory returns the data class typed only as
 * NavDirections, and the bundle is rebuilt each time arguments is read.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.nurun.tva_sports.R
import androidx.navigation.NavDirections as Direction
import java.io.Serializable

abstract class LibraryNavigationActions {

    data class ActionNavigationToLibrary(private val owner: ContentOwnerEnum, private val mediaTypes: Array<String>) : Direction {
        override val actionId = R.id.actionNavigationToLibrary

        // owner is stored as Parcelable or Serializable, whichever it implements
        override val arguments: Bundle
            get() = Bundle().apply {
                // The test is on the class rather than the value, so every owner takes the same
                // branch. An enum is Serializable, so an enum owner that is not Parcelable goes to
                // the second branch.
                if (Parcelable::class.java.isAssignableFrom(ContentOwnerEnum::class.java))
                    putParcelable("owner", owner as Parcelable)
                else if (Serializable::class.java.isAssignableFrom(ContentOwnerEnum::class.java))
                    putSerializable("owner", owner as Serializable)
                else {
                    throw UnsupportedOperationException(
                        ContentOwnerEnum::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                putStringArray("mediaTypes", mediaTypes)
            }
    }

    companion object {
        fun libraryAction(owner: ContentOwnerEnum, mediaTypes: Array<String>): Direction {
            return ActionNavigationToLibrary(owner, mediaTypes)
        }
    }
}
