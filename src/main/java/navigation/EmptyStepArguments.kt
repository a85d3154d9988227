package navigation

import android.os.Bundle
import g1.o_2
import x4.w_2

@o_2
class EmptyStepArguments : w_2 {
    override fun a(): Int = -1
    /**
     * Bundle.EMPTY is shared and read-only, so callers must not write to it.
     */
    override fun f(): Bundle = Bundle.EMPTY
}
