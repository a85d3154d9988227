/*
 * Builds the navigation action to the advent calendar destination; it carries no arguments, so
 * ActionOnlyNavDirections is enough.
 */
package com.sydarix.qub.toolbox

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.nurun.tva_sports.R

abstract class AdventCalendarNavigationDirections private constructor() {
    companion object {
        fun actionToAdventCalendar(): NavDirections =
            ActionOnlyNavDirections(R.id.actionNavigationToAdventCalendar)
    }
}
