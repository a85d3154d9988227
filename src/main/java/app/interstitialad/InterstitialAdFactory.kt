/*
 * Exposes a companion function returning the NavDirections built by
 * InterstitialAdDirections.create().
 */
package app.interstitialad

import com.sydarix.qub.toolbox.InterstitialAdDirections
import androidx.navigation.NavDirections

internal abstract class InterstitialAdFactory {
    companion object {
        fun getAdService(): NavDirections = InterstitialAdDirections.create()
    }
}
