package navigation

import com.sydarix.qub.toolbox.multicontent.navigation.StepType
import x4.w_2

/**
 * Only some step types use destination and action: NAVIGATE uses destination; EXTERNAL and PLAY
 * use action.
 */
interface StepData {
    val destination: w_2
    val type: StepType
    val action: StepArguments
}
