package app.di3

import app.config3.RemoteConfigSource
import app.imagecache.ImageCacheInvalidator
import app.prefs.SettingsStore
import cache.ImageCache
import com.bumptech.glide.Glide
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import time.Clock2 as Clock

private object AccountManagerDefinition : Function2<Scope, ParametersHolder, ImageCache> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ImageCache {
        // Exposed only as ImageCache. Glide.get returns the process-wide Glide singleton, and
        // androidContext throws unless Koin was started with an Android context.
        return ImageCacheInvalidator(
            glide = Glide.get(p1.androidContext()),
           settingsStore = p1.get<SettingsStore>(),
            remoteConfigSource = p1.get<RemoteConfigSource>(),
            clock = p1.get<Clock>()
        )
    }
}
