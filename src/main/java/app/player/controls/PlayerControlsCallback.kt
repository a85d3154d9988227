package app.player.controls

interface PlayerControlsCallback {

    fun onSettingsRequested()
    fun onError(ex: Exception)
    /**
     * Called at most once per emitted error list, on the first error matching CatalogErrorFilter.
     */
    fun onCatalogErrors()
    fun isPlayerActive(): Boolean
    fun onSchedulerRequested()

}
