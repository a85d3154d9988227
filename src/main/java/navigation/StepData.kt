/*
 * Describes a step by its destination, its kind and the arguments it carries.
 */
package navigation

import com.sydarix.qub.toolbox.multicontent.navigation.StepType
import androidx.navigation.NavDirections

interface StepData {
    fun getDestination(): NavDirections
    fun getType(): StepType
    fun getAction(): StepArguments
}
