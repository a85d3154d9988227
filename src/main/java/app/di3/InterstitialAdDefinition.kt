/*
 * Binds InterstitialAdSource to NativeInterstitialAdLoader, which receives the Android context
 * along with remote config, the clock and settings from the scope.
 */
package app.di3

import app.config3.RemoteConfigSource
import app.interstitialad.InterstitialAdSource
import app.prefs.SettingsStore
import com.sydarix.qub.toolbox.ad.interstitial.NativeInterstitialAdLoader
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import time.Clock2

internal object InterstitialAdDefinition : Function2<Scope, ParametersHolder, InterstitialAdSource> {
    override fun invoke(p1: Scope, p2: ParametersHolder): InterstitialAdSource {
        // androidContext() works only when the Koin application was started with an Android
        // context; otherwise creation throws before the loader is built.
        return NativeInterstitialAdLoader(
          context =  p1.androidContext(),
            configService= p1.get<RemoteConfigSource>(),
            clock=p1.get<Clock2>(),
            propertiesService = p1.get<SettingsStore>(),
        )
    }
}
