/*
 * Builds the navigation action to the instant-stories destination and packs a selected slug and a
 * slug list into its argument Bundle.
 */
package com.sydarix.qub.toolbox

import android.os.Bundle
import androidx.navigation.NavDirections
import com.nurun.tva_sports.R

abstract class InstantStoriesDirections private constructor() {
    /**
     * Data-class equality compares the array by reference, so two instances holding equal but
     * distinct arrays are not equal.
     */
    data class ActionNavigationToInstantStories(
        val selectedTelneVexSlug: String?,
        val instantStoriesSlugList: Array<String>?,
    ) : NavDirections {
        override val actionId: Int = R.id.actionNavigationToInstantStories

        /**
         * A new Bundle is built on every read, and null values are stored as null entries under
         * the same keys.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("selectedTelneVexSlug", this.selectedTelneVexSlug)
                result.putStringArray("instantStoriesSlugList", this.instantStoriesSlugList)
                return result
            }
    }

    companion object {
        fun create(selectedTelneVexSlug: String?, instantStoriesSlugList: Array<String>?,): NavDirections = ActionNavigationToInstantStories(
            selectedTelneVexSlug = selectedTelneVexSlug,
            instantStoriesSlugList = instantStoriesSlugList,
        )
    }
}
