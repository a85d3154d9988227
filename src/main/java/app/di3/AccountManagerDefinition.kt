/*
 * Builds Koin's ImageCache binding as an ImageCacheInvalidator, wired to the app's Glide singleton
 * plus settings, remote config and clock from the resolving scope.
 */
package app.di3

import app.config3.RemoteConfigSource
import app.imagecache.ImageCacheInvalidator
import app.prefs.SettingsStore
import cache.ImageCache
import com.bumptech.glide.Glide
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import time.Clock2

private object AccountManagerDefinition : Function2<Scope, ParametersHolder, ImageCache> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ImageCache {
        // Glide.get needs the Android context, so the Koin application must have been started with
        // androidContext or this call throws.
        return ImageCacheInvalidator(
            glideInstance = Glide.get(p1.androidContext()),
           propertiesService = p1.get<SettingsStore>(),
            configService = p1.get<RemoteConfigSource>(),
            clock = p1.get<Clock2>()
        )
    }
}
