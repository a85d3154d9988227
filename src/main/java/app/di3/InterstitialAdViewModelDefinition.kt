/*
 * Builds InterstitialAdViewModel from remote config and whichever InterstitialAdSource the scope
 * resolves, such as the loader from InterstitialAdDefinition.
 */
package app.di3

import app.config3.RemoteConfigSource
import app.interstitialad.InterstitialAdSource
import com.sydarix.qub.toolbox.ad.interstitial.InterstitialAdViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InterstitialAdViewModelDefinition : Function2<Scope, ParametersHolder, InterstitialAdViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): InterstitialAdViewModel {
        // Arguments are positional, with remote config first and the ad source second.
        return InterstitialAdViewModel(
            p1.get<RemoteConfigSource>(), p1.get<InterstitialAdSource>()
        )
    }
}
