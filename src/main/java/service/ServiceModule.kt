package service

import analytics.PlayerAnalytics
import app.di.CompositeSourceSingleton
import app.di.LibraryCacheSingleton
import app.di.NmClientDefinition
import app.di.OfflineSectionsUseCaseProvider
import app.di.DefaultListenerProvider
import app.di.WrappedListProvider
import app.di.PlayerAnalyticsDefinition
import app.di.PlayerServiceDefinition
import app.di.ProgressAnalyticsDefinition
import app.di.ProgressAnalyticsDefinition2
import app.di2.AnalyticsTrackerDefinition
import app.di2.AudioPlayerRouterDefinition
import app.di2.AudioFocusRequestFactory
import app.di2.DataSourceFactoryDefinition2
import app.di2.MediaSourceFactoryDefinition
import app.di2.PlayerDefinition
import app.di2.PlayerRouterDefinition
import app.di2.RadioLivePlayerRouterDefinition
import app.di2.StubDefinition
import app.di3.ClientFactoryDefinition2
import app.di3.featureCheckerDefinition
import app.di3.PlayerSingleDefinition
import app.di3.AuthSingleDefinition
import app.config3.RemoteConfigSource
import app.playback.LibraryRefresher
import app.session2.SessionRepository
import app.socket.session.SocketUserSession
import channel.ChannelClient
import io.socket.client.IO
import io.socket.client.Manager
import io.socket.client.Socket
import km.SocketTokenProvider
import socket.client.SocketEventBridge
import app.player.viewmodel.PlayerSharedViewModel
import app.di2.CastPlayerDefinition
import app.di2.CastTrackingDefinition
import app.di2.DataSourceFactoryDefinition
import app.di2.PlayerManagerDefinition
import app.di2.RadioPlayerDefinition
import app.di2.SingleRepositoryFactory
import app.di2.GenericPlayerDefinition
import com.comscore.streaming.StreamingAnalytics
import comscore.ComscoreStreamingTracker
import comscore.ComscoreTracker
import playback.PlaybackController
import org.koin.dsl.binds
import app.di.DownloadControllerFactory
import android.support.v4.media.session.MediaSessionCompat
import app.di2.PlayerNotificationDefinition
import app.di3.SessionStoreDefinition
import app.media3.MediaItem2
import app.di.EmptyStateDefinition
import app.di.ScopeTokenDefinition
import app.di.ServiceWrapperDefinition
import app.di3.PlaybackFactoryDefinition
import media.library2.AudioLibraryApi
import media.library2.LocalLibraryProvider
import org.koin.core.qualifier.named
import org.koin.dsl.module
import tracking.AnalyticsTracker
import http.HttpClient
import network2.MoshiBuilderImpl
import remote.IdentityApi
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import targeting.CustomTargetingService
import targeting.IdentityTargetingService
import jwplayer.BrightcoveAnalyticsTracker
import video.analytics.base.CatalogViewModel

/**
 * Playback and file services: audio focus, the ExoPlayer and its sources, file encryption; the play
 * queue, its players and their analytics, the saved player state, recommendations and the radio schedule.
 */
val serviceModule = module {
    // The first commit's player module: the Brightcove catalog, the JW and Brightcove players' controllers and view
    // models, their ad requests, the video analytics service and its timers.
    includes(app.di5.appModule)
    factory { AudioFocusRequestFactory(this, it) }
    factory { DataSourceFactoryDefinition2(this, it) }
    factory { MediaSourceFactoryDefinition(this, it) }
    single { PlayerDefinition(this, it) }
    factory { StubDefinition(this, it) }
    factory { NmClientDefinition(this, it) }
    single { PlayerServiceDefinition(this, it) }
    single(named("PLAYER_SERVICE")) { PlayerRouterDefinition(this, it) }
    single(named("RADIO_LIVE_PLAYER_ROUTER")) { RadioLivePlayerRouterDefinition(this, it) }
    single(named("RADIO_PODCAST_PLAYER_ROUTER")) { AudioPlayerRouterDefinition(this, it) }
    single(named("PLAYER_ANALYTICS")) { PlayerAnalyticsDefinition(this, it) } binds arrayOf(PlayerAnalytics::class, AnalyticsTracker::class)
    single(named("AUDIO_PLAYER_ANALYTICS")) { ProgressAnalyticsDefinition(this, it) }
    single(named("VIDEO_PLAYER_ANALYTICS")) { ProgressAnalyticsDefinition2(this, it) }
    single { LibraryCacheSingleton(this, it) }
    single { CompositeSourceSingleton(this, it) }
    factory { ClientFactoryDefinition2(this, it) }
    single { featureCheckerDefinition(this, it) }
    single { PlayerSingleDefinition(this, it) } binds arrayOf(PlayerSharedViewModel::class, PlaybackController::class)
    single(named("BRIGHTCOVE_PLAYER")) { SingleRepositoryFactory(this, it) }
    single(named("LIVE_RADIO_PLAYER")) { RadioPlayerDefinition(this, it) }
    factory { AnalyticsTrackerDefinition(this, it) }
    single(named("AUDIO_PLAYER")) { PlayerManagerDefinition(this, it) }
    single(named("RADIO_PODCAST_CAST_PLAYER")) { CastPlayerDefinition(this, it) }
    single(named("RADIO_LIVE_CAST_PLAYER")) { CastTrackingDefinition(this, it) }
    single(named("RADIO_LOCAL_PLAYER_SERVICE")) { DataSourceFactoryDefinition(this, it) }
    single<ComscoreTracker> { ComscoreStreamingTracker(StreamingAnalytics()) }
    single(named("JW_PLAYER")) { GenericPlayerDefinition(this, it) }
    // The realtime socket: its session holds the socket token that the token provider fetches, and
    // the bridge opens the socket only once a token came (clear), so building it connects nothing.
    single<SessionRepository>(named("SOCKET_AUTH_SERVICE")) { SocketUserSession(get(), get()) }
    single<Socket> {
        val url = get<RemoteConfigSource>().socketConfig.url
        // A config with no socket url (no socket server) gets a socket of a manager with no address.
        if (url.isBlank()) Manager().socket("/") else IO.socket(url, IO.Options())
    }
    single<ChannelClient> { SocketEventBridge(get(), get(named("SOCKET_AUTH_SERVICE")), get()) }
    single<LibraryRefresher> { SocketTokenProvider(get(), get(named("SOCKET_AUTH_SERVICE")), get(), get(), get()) }
    single { AuthSingleDefinition(this, it) }
    // Downloads: the key-store encryption, the download manager's receiver, the one-task-at-a-time
    // file storage, the downloader that queues content on it, and the local library of audio.
    single { ScopeTokenDefinition(this, it) }
    factory { EmptyStateDefinition(this, it) }
    single { DownloadControllerFactory(this, it) }
    single { ServiceWrapperDefinition(this, it) }
    single<AudioLibraryApi> { LocalLibraryProvider(get()) }
    // The library's offline sections over the local library.
    factory { OfflineSectionsUseCaseProvider(this, it) }
    factory { DefaultListenerProvider(this, it) }
    factory { WrappedListProvider(this, it) }
    // The media notification: its service's session callback and labels/icons, and the controller
    // that starts the service as the player's state changes.
    factory<MediaSessionCompat.Callback> { SessionStoreDefinition(this, it) }
    factory<MediaItem2> { app.di2.PlayerFactoryDefinition(this, it) }
    single { PlayerNotificationDefinition(this, it) }
    // The download states that content lists show.
    single { PlaybackFactoryDefinition(this, it) }
    // The live (JW) player's view model is the analytics tracker of its playback.
    factory<CatalogViewModel> { get<BrightcoveAnalyticsTracker>() }
    // The identity service at the analytics configuration's optableHost, and the custom targeting that the ad
    // requests read from it for the signed-in user.
    single<IdentityApi> {
        Retrofit.Builder().baseUrl(get<RemoteConfigSource>().themeConfig.optableHost).client(get<HttpClient>().okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(MoshiBuilderImpl.build())).build().create(IdentityApi::class.java)
    }
    single<CustomTargetingService> {
        IdentityTargetingService(get(), get<RemoteConfigSource>().themeConfig.optableApp, get(named("QUB_CONNECT_AUTH_SERVICE")), get())
    }
}
