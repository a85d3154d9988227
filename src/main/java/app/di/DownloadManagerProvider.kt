/*
 * Obtains the platform DownloadManager from the Android Context's system services using the
 * "download" service name.
 */
package app.di

import android.app.DownloadManager
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext
import kotlin.jvm.internal.Lambda

object DownloadManagerProvider : Lambda<DownloadManager>(2),
    Function2<Scope, ParametersHolder, DownloadManager> {
    override fun invoke(scope: Scope, params: ParametersHolder): DownloadManager {
        // A null service fails the non-null cast with an exception rather than returning null.
        return scope.androidContext().getSystemService("download") as DownloadManager
    }
}
