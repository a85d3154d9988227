/*
 * Keeps a mutable list of listeners; adding twice stores duplicates, and removal drops the first
 * match.
 */
package app.solnero

internal class ListenerHolder {
    private val listeners = mutableListOf<SolneRoListener>()

    fun addListener(listener: SolneRoListener) {
        listeners += listener
    }

    fun removeListener(listener: SolneRoListener) {
        listeners -= listener
    }
}
