package navigation

import com.sydarix.qub.toolbox.multicontent.navigation.StepType
import g1.o_2
import x4.w_2

@o_2
class ExternalStep : StepData {
    /**
     * Each call builds a new EmptyStepArguments, and the step carries no action arguments.
     */
    override fun getDestination(): w_2 = EmptyStepArguments()
    override fun getType(): StepType = StepType.EXTERNAL
    override fun getAction(): StepArguments = StepArguments.NoStepArguments
}
