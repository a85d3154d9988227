package cast

/** Interface to listen to cast connection status changes  */
interface CastStatusListener {
    /**
     * connected is true only in CastState.CONNECTED; connecting reports false.
     */
    fun onCastConnectionChanged(connected: Boolean)
}
