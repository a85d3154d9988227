/*
 * Wires the app's video players, ad request providers, analytics and timing services into one Koin
 * module. Entries declared with single are built once, on first lookup, and then shared. Entries
 * declared with factory are built anew on every get(). The two ad providers share the
 * AdRequestProvider type, so they are told apart by named qualifiers, and those names must match
 * their lookups.
 */
package app.di5

import app.ads2.AdRequestProvider
import app.ads2.AdsRequestFactory
import app.ads2.LiveAdRequestFactory
import analytics.AnalyticsApi
import analytics.tracking.AnalyticsSender
import analytics.AnalyticsSenderImpl
import app.player.brightcove.AdPlaybackPolicy
import app.player.brightcove.VideoPlayerApi
import app.player.brightcove.VideoPlayerController
import app.build.BuildVersionProvider
import build.BuildVersionProviderImpl
import video.analytics.base.CastPlayerController
import video.analytics.base.CastSession2
import video.analytics.base.DefaultPlayerFragmentFactory
import video.analytics.base.PlayerFragmentFactory
import com.brightcove.player.edge.Catalog
import com.brightcove.player.event.EventEmitterImpl
import com.google.ads.interactivemedia.v3.api.AdsRequest
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import http.HttpClient
import http.HttpClientImpl
import jwplayer.BrightcoveAnalyticsTracker
import jwplayer.DefaultPlayerController
import network.RetrofitBuilder
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module
import time.Clock2
import time.SystemClock2
import timer.PausableTimer
import timer.PausableTimerImpl
import timer.TimerFactory
import timer.TimerFactoryImpl

val appModule = module {

    single {
        // Account id and policy key come from the application when it implements AppConfig;
        // otherwise both fall back to an empty string.
        Catalog.Builder(EventEmitterImpl(), (androidApplication() as? AppConfig)?.getAccountId() ?: "")
            .setPolicy((androidApplication() as? AppConfig)?.getPolicyKey() ?: "")
            .build()
    }

    // The Brightcove qualifier makes this controller receive the IMA-based AdsRequestFactory.
    single<VideoPlayerApi> { VideoPlayerController(get(named("AD_PROVIDER_BRIGHTCOVE")), get())}

    single<jwplayer.VideoPlayerController> {
        DefaultPlayerController()
    }

    single<CastSession2> { CastPlayerController(get()) }

    //ads
    single<AdRequestProvider<List<AdsRequest>>>(named("AD_PROVIDER_BRIGHTCOVE")) { AdsRequestFactory(ImaSdkFactory.getInstance()) }
    single<AdRequestProvider<*>>(named("AD_PROVIDER_JWP")) { LiveAdRequestFactory() }

    // The IMA language is set to French before any consumer gets this shared settings object.
    single<ImaSdkSettings> {
        val settings = ImaSdkFactory.getInstance().createImaSdkSettings()
        settings.language = "fr"
        settings
    }

    // Takes the player key from AppConfig, or an empty string, and the JWP-named live ad provider;
    // its other arguments are resolved by type.
    factory { BrightcoveAnalyticsTracker(get(),(androidApplication() as? AppConfig)?.getPlayerKey() ?: "", get(named("AD_PROVIDER_JWP")), get(),get(),get(),get())}

    factory { AdPlaybackPolicy(get()) }

    // HttpClientImpl is referenced without construction, so every lookup yields the same object
    // despite factory.
    factory<HttpClient> { HttpClientImpl }

    single<AnalyticsApi> {
        RetrofitBuilder(get()).build().create(AnalyticsApi::class.java)
    }

    single {
        // The cast registers this binding under AnalyticsSender, the type that callers must
        // request.
        AnalyticsSenderImpl(get()) as AnalyticsSender
    }

    factory {
        PausableTimerImpl(get()) as PausableTimer
    }

    factory {
        TimerFactoryImpl() as TimerFactory
    }

    single {
        SystemClock2() as Clock2
    }

    single<BuildVersionProvider> { BuildVersionProviderImpl() }

    single<PlayerFragmentFactory> { DefaultPlayerFragmentFactory() }
}
