package app.content3

import viewmodel.ConnectViewModel
import viewmodel.DisconnectViewModel
import viewmodel.DeleteProfileViewModel
import app.deeplink.DeepLinkViewModel
import app.di3.AnalyticsServiceDefinition
import app.home.HomeFeedPagingSource
import app.di2.AuthViewModelDefinition
import app.di2.AuthViewModelDefinition2
import app.di2.HomeViewModelDefinition2
import app.di2.ViewModelWrapperDefinition
import app.di3.ViewModelWithHelperDefinition
import app.di3.InterstitialAdViewModelDefinition
import app.splash.SplashActivityViewModel
import app.splash.SplashViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The screens' view models.
 */
val uiModule = module {
    viewModel { SplashActivityViewModel(get(), get(named("QUB_CONNECT_AUTH_SERVICE")), get(), get(), get()) }
    viewModel { AuthViewModelDefinition(this, it) }
    viewModel<SplashViewModel> { AuthViewModelDefinition(this, it) }
    viewModel { ViewModelWrapperDefinition(this, it) }
    viewModel { AuthViewModelDefinition2(this, it) }
    viewModel { HomeViewModelDefinition2(this, it) }
    factory { ViewModelWithHelperDefinition(this, it) }
    factory { InterstitialAdViewModelDefinition(this, it) }
    // The home feed's view model is one for the app (the home screen injects it, not by viewModel).
    single { AnalyticsServiceDefinition(this, it) }
    factory { HomeFeedPagingSource(get(), get(), get(), get(), get()) }
    // The sign-in, sign-out and profile-deletion web screens follow the connect session.
    viewModel { ConnectViewModel(get(named("QUB_CONNECT_AUTH_SERVICE")), get()) }
    viewModel { DisconnectViewModel(get(named("QUB_CONNECT_AUTH_SERVICE"))) }
    viewModel { DeleteProfileViewModel(get(named("QUB_CONNECT_AUTH_SERVICE"))) }
    // The deep link controller gets its own view model from the container, not from an activity's store.
    factory { DeepLinkViewModel(get()) }
}
