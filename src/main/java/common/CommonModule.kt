package common

import app.di2.SegmentTrackingObjectDefinition
import app.content4.CallerTaggedLogger
import app.di.DefaultStoreDefinition
import app.di.DownloadManagerProvider
import app.di.MainLooperDispatcherFactory
import app.di.NetworkMonitorDefinition
import app.di.StandaloneDefinition
import app.di.AnalyticsServiceDefinition
import app.di2.AnalyticsTrackersDefinition
import app.di2.AnalyticsTrackersFactory
import app.di2.AnalyticsIdentityDefinition
import app.di2.FirebaseAnalyticsDefinition
import app.di3.AnalyticsSegmentDefinition
import qh.ComscoreAnalyticsProvider
import com.segment.analytics.Analytics
import comscore.ComscoreEventTracker
import org.koin.android.ext.koin.androidContext
import app.analytics2.Initializable
import screen.store.ScreenStore
import screen.store.ScreenStoreImpl
import app.di2.ConnectivityManagerDefinition
import app.di2.PlatformNameDefinition
import app.di2.PlatformStringDefinition
import app.di2.PreferencesStoreDefinition
import app.di2.SharedPreferencesDefinition
import app.di3.AudioManagerDefinition
import app.di3.AudioSessionDefinition
import app.di3.EmptyStoreDefinition
import app.di3.handlerDefinition
import app.di3.PreferenceDefinition
import app.di3.remoteConfigDefaultsDefinition
import logging.LoggerService
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Platform services, the settings store, the clock, logging and the platform name strings.
 */
val commonModule = module {
    single { SharedPreferencesDefinition(this, it) }
    single { PreferencesStoreDefinition(this, it) }
    single { ConnectivityManagerDefinition(this, it) }
    single { NetworkMonitorDefinition(this, it) }
    single { AudioSessionDefinition(this, it) }
    single { DownloadManagerProvider(this, it) }
    factory { AudioManagerDefinition(this, it) }
    factory { MainLooperDispatcherFactory(this, it) }
    factory { handlerDefinition(this, it) }
    single { DefaultStoreDefinition(this, it) }
    single { EmptyStoreDefinition(this, it) }
    single<LoggerService> { CallerTaggedLogger() }
    single { StandaloneDefinition(it) }
    single(named("PLATFORM_NAME")) { PlatformNameDefinition(this, it) }
    single(named("PLATFORM_HEADER_NAME")) { PlatformStringDefinition(this, it) }
    single(named("ANALYTICS_SERVICE")) { AnalyticsTrackersDefinition(this, it) }
    single(named("ANALYTICS_EVENT_SERVICE")) { AnalyticsServiceDefinition(this, it) }
    // The providers that ANALYTICS_SERVICE sends to: Segment (the instance BaseMainActivity set up), Firebase and
    // comScore, with who the events are about.
    single(named("ANALYTICS_SEGMENT")) { Analytics.with(androidContext()) }
    single<ComscoreAnalyticsProvider>(named("ANALYTICS_SEGMENT")) { AnalyticsSegmentDefinition(this, it) }
    single(named("ANALYTICS_FIREBASE")) { FirebaseAnalyticsDefinition(this, it) }
    single<ComscoreAnalyticsProvider>(named("ANALYTICS_COMSCORE")) { ComscoreEventTracker() }
    factory { AnalyticsIdentityDefinition(this, it) }
    factory { SegmentTrackingObjectDefinition(this, it) }
    // The screens shown, and the screen trackers that follow them (started by the main view model).
    single<ScreenStore> { ScreenStoreImpl() }
    single<Initializable> { AnalyticsTrackersFactory(this, it) }
    // Remote config: the in-app defaults, and the values per key once a fetch ends.
    single { remoteConfigDefaultsDefinition(this, it) }
    single { PreferenceDefinition(this, it) }
}
