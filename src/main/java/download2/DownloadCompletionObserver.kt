/*
 * Callback pair that DownloadReceiver invokes on each broadcast, choosing cancelled or completed.
 */
package download2

interface DownloadCompletionObserver {
    fun onDownloadCompleted()
    fun onDownloadCancelled()
}
