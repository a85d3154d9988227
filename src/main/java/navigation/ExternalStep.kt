/*
 * Describes an external step: its type is EXTERNAL, it carries no step arguments, and its
 * destination is the empty directions object.
 */
package navigation

import com.sydarix.qub.toolbox.multicontent.navigation.StepType
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections

@StabilityInferred(parameters = 0)
class ExternalStep : StepData {
    override fun getDestination(): NavDirections = EmptyStepArguments()
    override fun getType(): StepType = StepType.EXTERNAL
    override fun getAction(): StepArguments = StepArguments.NoStepArguments
}
