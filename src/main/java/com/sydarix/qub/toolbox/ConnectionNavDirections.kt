/*
 * Holds three argument-less navigation actions, each wrapped in ActionOnlyNavDirections. Two lead
 * home, one from the regular connection flow and one from the embedded one, and the third opens
 * the connection fragment.
 */
package com.sydarix.qub.toolbox

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.nurun.tva_sports.R

abstract class ConnectionNavDirections {
    companion object {
        fun toHomeFromConnection(): NavDirections {
            return ActionOnlyNavDirections(R.id.actionNavigationHomeFromConnection)
        }
        fun toHomeFromEmbeddedConnection(): NavDirections {
            return ActionOnlyNavDirections(R.id.actionNavigationHomeFromEmbeddedConnection)
        }
        fun toConnectionFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.actionToConnectionFragment)
        }
    }
}
