package toolbox

import app.di.EmptyStateFactory
import app.di.LibraryContentFactoryProvider
import app.di.SpeakerItemFactoryProvider
import app.di2.DefaultSettingsDefinition
import app.di3.CastTrackingDefinition
import app.di3.InterstitialAdDefinition
import app.di3.MediaControllerDefinition
import app.di3.SingleEmptyDefinition
import app.di3.SingleThreeDependencyDefinition
import app.di3.labelProviderDefinition
import app.di3.propertiesHolderDefinition
import app.di3.timerSchedulerDefinition
import com.sydarix.qub.toolbox.AppUtility
import org.koin.dsl.module

/**
 * The shared app machinery: content refresh events, app review, deep link session, cast tracking,
 * speakers, labels and timers.
 */
val toolboxModule = module {
    single { SingleEmptyDefinition(this, it) }
    single { SingleThreeDependencyDefinition(this, it) }
    single { DefaultSettingsDefinition(this, it) }
    // Legacy mode off: the offline-limit disconnect and the version check stay in force; a deep link is kept on the
    // intent and handled when the main flow starts (BaseMainActivity.handleIntent).
    single { AppUtility(isActive = false) }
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
}
