package download2

import android.content.Context
import android.content.Intent

/**
 * Receives the download manager's broadcasts and tells its observers how each download ended.
 */
interface DownloadObservable {
    fun onReceive(context: Context?, intent: Intent?)
}
