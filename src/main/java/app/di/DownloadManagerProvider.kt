package app.di

import android.app.DownloadManager
import functions.p_2
import tw.q_2

object DownloadManagerProvider : q_2<DownloadManager>(2),
    p_2<z00.a_2, w00.a_2, DownloadManager> {
    override fun y(scope: z00.a_2, params: w00.a_2): DownloadManager {
        // "download" is Context.DOWNLOAD_SERVICE. A null result makes the cast throw.
        return j00.b_2.b(scope).getSystemService("download") as DownloadManager
    }
}
