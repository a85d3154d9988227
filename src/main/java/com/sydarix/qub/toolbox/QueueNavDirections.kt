/*
 * Builds the NavDirections for R.id.actionNavigationQueueFragment; no arguments are passed, so
 * only the action id is carried.
 */
package com.sydarix.qub.toolbox

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.nurun.tva_sports.R

abstract class QueueNavDirections {
    companion object {
        fun toQueue(): NavDirections {
            return ActionOnlyNavDirections(R.id.actionNavigationQueueFragment)
        }
    }
}
