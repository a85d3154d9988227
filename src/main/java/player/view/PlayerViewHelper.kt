package player.view

import android.view.View
import com.nurun.tva_sports.R

/**
 * Helpers on the player view that the app's own controls use.
 */
object PlayerViewHelper {

    /** Hides the player view's ad interface container; a view without one is left as it is. */
    fun hideAdOverlay(playerView: View) {
        playerView.findViewById<View>(R.id.jw_ads_ui_container)?.visibility = View.GONE
    }
}
