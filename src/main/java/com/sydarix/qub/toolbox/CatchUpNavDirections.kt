/*
 * Builds the NavDirections for R.id.actionNavigationToCatchUp; the action takes no arguments, so
 * ActionOnlyNavDirections carries only the id.
 */
package com.sydarix.qub.toolbox

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.nurun.tva_sports.R

abstract class CatchUpNavDirections {
    companion object {
        fun toCatchUp(
        ): NavDirections {
            return ActionOnlyNavDirections(R.id.actionNavigationToCatchUp)
        }
    }
}
