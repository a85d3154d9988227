package app.di

import android.app.DownloadManager
import download2.DownloadManagerScheduler
import download2.DownloadScheduler
import download2.LocalFileReader
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext
import kotlin.jvm.internal.Lambda

object DownloadRepositoryFactory : Lambda<DownloadScheduler>(2),
    Function2<Scope, ParametersHolder, DownloadScheduler> {
    override fun invoke(scope: Scope, params: ParametersHolder): DownloadScheduler {
        // All three arguments are positional. The first comes from scope.androidContext() and is not a
        // named lookup.
        return DownloadManagerScheduler(
            scope.androidContext(),
            scope.get(DownloadManager::class, null, null),
            scope.get(LocalFileReader::class, null, null),
        )
    }
}
