package app.content3

import app.di3.AnalyticsServiceDefinition
import app.home.HomeFeedPagingSource
import app.di2.AuthViewModelDefinition
import app.di2.AuthViewModelDefinition2
import app.di2.HomeViewModelDefinition2
import app.di2.ViewModelDefinition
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
    viewModel { ViewModelDefinition(this, it) }
    factory { ViewModelWithHelperDefinition(this, it) }
    factory { InterstitialAdViewModelDefinition(this, it) }
    // The home feed's view model is one for the app (the home screen injects it, not by viewModel).
    single { AnalyticsServiceDefinition(this, it) }
    factory { HomeFeedPagingSource(get(), get(), get(), get(), get()) }
}
