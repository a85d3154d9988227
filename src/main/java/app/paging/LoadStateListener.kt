/*
 * Callback for receiving Paging's combined load states; LoadStateObserver implements it.
 */
package app.paging

import androidx.paging.CombinedLoadStates

interface LoadStateListener {
    fun onLoadStateChanged(loadState: CombinedLoadStates)
}
