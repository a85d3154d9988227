package toolbox

import app.di.ConnectAuthHolderSingleton
import app.di3.NoopCacheDefinition
import app.di2.FamilyTypeDefinition
import app.di2.ToolboxFactoryDefinition
import app.connection.ConnectIntentFactory
import app.di3.SingleWithThreeDependencies
import exclusive.ExclusiveContentDialogManager
import exclusivecontent.ExclusiveContentManager
import exclusivecontent.ExclusiveContentService
import org.koin.core.qualifier.named
import app.di.ActiveSpeakerItemSourceProvider
import app.di.EmptyStateFactory
import app.di.LibraryContentFactoryProvider
import app.di.PlayerDependenciesDefinition
import app.di.ProfileServiceDefinition
import app.di.ProgressTrackerFactory
import app.di.SpeakerItemFactoryProvider
import app.di.DataSourceDefinition
import app.di.CompositeServiceDefinition
import app.di.QueueSyncFactory
import app.di2.DefaultSettingsDefinition
import app.di3.CastTrackingDefinition
import app.di3.InterstitialAdDefinition
import app.di3.MediaControllerDefinition
import app.di3.SingleEmptyDefinition
import app.di3.SingleThreeDependencyDefinition
import app.di3.eldaRiaProviderDefinition
import app.di3.incentiveServiceDefinition
import app.di3.labelProviderDefinition
import app.di3.propertiesHolderDefinition
import app.di3.timerSchedulerDefinition
import app.di3.contentStyleServiceDefinition
import androidx.mediarouter.media.MediaRouter
import cast.CastController
import cast.CastControllerImpl
import cast.CastPlayerWrapper
import cast.CastPlayerWrapperImpl
import com.sydarix.qub.toolbox.AppUtility
import exclusivecontent.ExclusiveMessageMapper
import io.branch.referral.Branch
import io.branch.referral.PrefHelper
import exclusivecontent.ExclusiveMessageMapperImpl
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import orientation.OrientationController
import startup.StartupHandler

/**
 * The shared app machinery: content refresh events, app review, deep link session, cast tracking,
 * speakers, labels and timers; the main activity's cast controller, orientation and startup, and the message dialogs' mapper.
 */
val toolboxModule = module {
    single { SingleEmptyDefinition(this, it) }
    single { SingleThreeDependencyDefinition(this, it) }
    single {
        // Branch's link service: the replacement that the setting branch.url names (stubs/backend/BranchLinks.kt),
        // with the placeholder key that the start gives it as branch.key, and no app store to ask for an install
        // referrer (the SDK's referrer path needs store libraries that this build has not); without the setting,
        // Branch's own.
        System.getProperty("branch.url")?.let { url ->
            Branch.setAPIUrl(url)
            Branch.setPlayStoreReferrerCheckTimeout(0)
            System.getProperty("branch.key")?.let { key -> PrefHelper.getInstance(androidContext()).setBranchKey(key) }
        }
        DefaultSettingsDefinition(this, it)
    }
    single { incentiveServiceDefinition(this, it) }
    single { contentStyleServiceDefinition(this, it) }
    // The main screen's legacy deep link mode (ToolboxCancellable), from the app's start so that it sees the activities
    // that a link opens.
    single(createdAtStart = true) { ToolboxFactoryDefinition(this, it) as AppUtility }
    // One ad source, so the splash that loads the ad and the ad fragment that shows it share its state.
    single { InterstitialAdDefinition(this, it) }
    factory { CastTrackingDefinition(this, it) }
    factory { MediaControllerDefinition(this, it) }
    factory { SpeakerItemFactoryProvider(this, it) }
    factory { EmptyStateFactory(this, it) }
    factory { LibraryContentFactoryProvider(this, it) }
    factory { labelProviderDefinition(this, it) }
    factory { timerSchedulerDefinition(this, it) }
    factory { propertiesHolderDefinition(this, it) }
    single<CastPlayerWrapper> { CastPlayerWrapperImpl(androidContext()) }
    single<CastController> { CastControllerImpl(androidContext(), get(), MediaRouter.getInstance(androidContext())) }
    single { OrientationController() }
    // No task of the first commit is known to run at the main flow's start.
    single { StartupHandler(emptyList()) }
    factory<ExclusiveMessageMapper> { ExclusiveMessageMapperImpl() }
    factory { ExclusiveContentDialogManager(get(), get()) }
    // The speakers menu: the cast routes provider is shared (it starts once), the menu's sources are its own.
    single { ProfileServiceDefinition(this, it) }
    single { DataSourceDefinition(this, it) }
    single { CompositeServiceDefinition(this, it) }
    factory { QueueSyncFactory(this, it) }
    factory { ActiveSpeakerItemSourceProvider(this, it) }
    factory { ProgressTrackerFactory(this, it) }
    factory { PlayerDependenciesDefinition(this, it) }
    viewModel { eldaRiaProviderDefinition(this, it) }
    // The main activity's deep link controller, the sign-in intents, and the exclusive-content dialogs.
    factory { SingleWithThreeDependencies(this, it) }
    factory { ConnectIntentFactory(get()) }
    factory<ExclusiveContentService> { ExclusiveContentManager(get(), get(), get(), get(), get(named("QUB_CONNECT_AUTH_SERVICE"))) }
    factory { FamilyTypeDefinition(this, it) }
    single { ConnectAuthHolderSingleton(this, it) }
    factory { NoopCacheDefinition(this, it) }
}
