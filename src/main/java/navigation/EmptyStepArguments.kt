package navigation

import android.os.Bundle
import androidx.navigation.NavDirections

class EmptyStepArguments : NavDirections {
    override val actionId: Int get() = -1
    /**
     * Bundle.EMPTY is shared and read-only, so callers must not write to it.
     */
    override val arguments: Bundle get() = Bundle.EMPTY
}
