/*
 * Creates the navigation action to the interstitial ad destination through
 * ActionOnlyNavDirections, which carries an empty argument Bundle.
 */
package com.sydarix.qub.toolbox

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.nurun.tva_sports.R

abstract class InterstitialAdDirections private constructor() {
    companion object {
        fun create(): NavDirections = ActionOnlyNavDirections(R.id.actionNavigationToInterstitialAd)
    }
}
