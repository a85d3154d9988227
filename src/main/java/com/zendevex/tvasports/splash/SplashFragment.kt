/*
 * Splash fragment whose view model, typed as SplashViewModel, is a LoginStatusViewModel injected
 * by Koin.
 */
package com.zendevex.tvasports.splash

import app.splash.BaseSplashFragment
import app.splash.SplashViewModel
import auth.LoginStatusViewModel
import org.koin.android.ext.android.inject

class SplashFragment : BaseSplashFragment() {
    override val viewModel: SplashViewModel by inject<LoginStatusViewModel>()
}
