package com.zendevex.tvasports.start

import android.app.DownloadManager
import android.content.Intent
import android.net.ConnectivityManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

/**
 * The system's side of the app's downloads, which Robolectric's DownloadManager only queues: each queued request's
 * file is fetched from its address and written to its destination, the request is marked successful and
 * ACTION_DOWNLOAD_COMPLETE is broadcast to the app with its id, as Android's download service does. Gives a line for
 * each download completed.
 */
fun completeDownloads(): List<String> {
    val app = RuntimeEnvironment.getApplication()
    val manager = shadowOf(app.getSystemService(DownloadManager::class.java))
    val done = mutableListOf<String>()
    var id = 0L
    var seen = 0
    // Ids count up from 0; a removed request leaves a gap.
    while (seen < manager.requestCount && id < 10_000) {
        manager.getRequest(id)?.let { request ->
            seen++
            val shadow = shadowOf(request)
            if (shadow.status != DownloadManager.STATUS_SUCCESSFUL) {
                File(shadow.destination.path!!).apply { parentFile?.mkdirs() }.writeBytes(URL(shadow.uri.toString()).readBytes())
                shadow.status = DownloadManager.STATUS_SUCCESSFUL
                app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.packageName)
                    .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
                done += "download manager: ${shadow.uri} written to ${shadow.destination.path}, ACTION_DOWNLOAD_COMPLETE $id"
            }
        }
        id++
    }
    return done
}

/** The device loses its network: no active network, and the apps' network callbacks hear it lost. */
fun networkOff() {
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    val network = connectivity.activeNetwork
    shadowOf(connectivity).setActiveNetworkInfo(null)
    shadowOf(connectivity).getNetworkCallbacks().forEach { it.onLost(network!!) }
}
