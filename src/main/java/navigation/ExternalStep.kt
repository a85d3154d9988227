package navigation

import com.sydarix.qub.toolbox.multicontent.navigation.StepType
import androidx.navigation.NavDirections

class ExternalStep : StepData {
    /**
     * Each call builds a new EmptyStepArguments, and the step carries no action arguments.
     */
    override fun getDestination(): NavDirections = EmptyStepArguments()
    override fun getType(): StepType = StepType.EXTERNAL
    override fun getAction(): StepArguments = StepArguments.NoStepArguments
}
