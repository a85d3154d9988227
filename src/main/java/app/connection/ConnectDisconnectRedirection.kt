package app.connection

import x4.l_2
import x4.o_2

interface ConnectDisconnectRedirection {
    fun redirect(navController: o_2)
    /**
     * Nullable, so callers must handle a missing handle.
     */
    fun getNavHandle(): l_2?
}
