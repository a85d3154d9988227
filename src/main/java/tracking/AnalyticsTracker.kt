package tracking

/**
 * The player's tracker as the queue player sees it: it is told when the user skips to the next or
 * previous track, at the position reached.
 */
interface AnalyticsTracker {
    fun onNext(currentPosition: Long?)
    fun onPrevious(currentPosition: Long?)
}
