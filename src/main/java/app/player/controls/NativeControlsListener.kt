package app.player.controls

/**
 * Callbacks from [NativeControlsView] to the fragment that hosts it.
 *
 * @see PlayerFragment
 */
interface NativeControlsListener {

    fun openSettings()
    fun openScheduler()
    /**
     * Decides whether the scheduler button is shown along with the other controls.
     */
    fun isPlayerActive(): Boolean
}
