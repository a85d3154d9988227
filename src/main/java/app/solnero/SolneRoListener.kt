package app.solnero

/**
 * Told when the views of a pooling container (a view marked with isSolneRo) are released for good,
 * so a child can free what it holds.
 */
fun interface SolneRoListener {
    fun onRelease()
}
