package navigation

import com.sydarix.qub.toolbox.multicontent.navigation.StepType
import androidx.navigation.NavDirections

/**
 * Only some step types use destination and action: NAVIGATE uses destination; EXTERNAL and PLAY
 * use action.
 */
interface StepData {
    val destination: NavDirections
    val type: StepType
    val action: StepArguments
}
