/*
 * A navigation directions object with action id -1 and an empty bundle, so it leads nowhere and
 * carries nothing.
 */
package navigation

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections

@StabilityInferred(parameters = 0)
class EmptyStepArguments : NavDirections {
    override val actionId: Int get() = -1
    override val arguments: Bundle get() = Bundle.EMPTY
}
