/*
 * Builds a navigation request to the AlvaRix destination: the factory wraps four values in a data
 * class that implements NavDirections, which exposes a fixed action id and a Bundle built from
 * those values.
 */
package com.sydarix.qub.toolbox

import android.os.Bundle
import androidx.navigation.NavDirections
import com.nurun.tva_sports.R

abstract class AlvaRixNavigation {

    companion object AlvaRixNavigationFactory {

        /**
         * Returns the NavDirections interface, so callers depend only on the action id and the
         * arguments, not on the concrete class.
         */
        fun create(
            alvaRixId: String,
            alvaRixSlug: String,
            alvaRixTitle: String?,
            alvaRixPicture: String?
        ): NavDirections =
            ActionNavigationToAlvaRix(
                alvaRixId = alvaRixId,
                alvaRixSlug = alvaRixSlug,
                alvaRixTitle = alvaRixTitle,
                alvaRixPicture = alvaRixPicture
            )
    }

    data class ActionNavigationToAlvaRix(
        val alvaRixId: String,
        val alvaRixSlug: String,
        val alvaRixTitle: String?,
        val alvaRixPicture: String?
    ) : NavDirections {
        override val actionId = R.id.actionNavigationToAlvaRix

        override val arguments: Bundle
            get() {
                // A new Bundle is built on each read, so changes to one returned Bundle do not
                // carry over to the next read.
                val result = Bundle()
                result.putString("alvaRixId", this.alvaRixId)
                result.putString("alvaRixSlug", this.alvaRixSlug)
                // A null title or picture is still stored under its key, as a null string.
                result.putString("alvaRixTitle", this.alvaRixTitle)
                result.putString("alvaRixPicture", this.alvaRixPicture)
                return result
            }
    }


}
