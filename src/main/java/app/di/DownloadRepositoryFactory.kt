package app.di

import android.app.DownloadManager
import download2.DownloadManagerScheduler
import download2.DownloadScheduler
import download2.LocalFileReader
import functions.p_2
import tw.q_2

object DownloadRepositoryFactory : q_2<DownloadScheduler>(2),
    p_2<z00.a_2, w00.a_2, DownloadScheduler> {
    override fun y(scope: z00.a_2, params: w00.a_2): DownloadScheduler {
        // All three arguments are positional. The first comes from j00.b_2.b(scope) and is not a
        // named lookup.
        return DownloadManagerScheduler(
            j00.b_2.b(scope),
            scope.c(DownloadManager::class, null, null),
            scope.c(LocalFileReader::class, null, null),
        )
    }
}
