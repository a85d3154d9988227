/*
 * Broadcast receiver that passes each received intent on to every registered
 * DownloadCompletionObserver. FileStorageService registers it for ACTION_DOWNLOAD_COMPLETE and
 * adds itself as an observer, then removes itself after handling a completion.
 */
package download2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

open class DownloadReceiver : BroadcastReceiver(), DownloadObservable {

    private val observers = mutableSetOf<DownloadCompletionObserver>()

    fun addObserver(observer: DownloadCompletionObserver) {
        observers.add(observer)
    }

    fun removeObserver(observer: DownloadCompletionObserver) {
        observers.remove(observer)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A missing intent or a missing "ISDELETED" extra counts as completion; only a true extra
        // routes to onDownloadCancelled.
        val isDeleted = intent?.getBooleanExtra("ISDELETED", false) ?: false
        observers.forEach {
            if(isDeleted)
                it.onDownloadCancelled()
            else
                it.onDownloadCompleted()
        }
    }

    companion object
}
