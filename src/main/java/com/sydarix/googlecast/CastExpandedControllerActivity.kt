/*
 * Shows the Cast SDK's expanded player controls, requests portrait in onCreate and adds a media
 * route button to the options menu.
 */
package com.sydarix.googlecast

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.Menu
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity
import com.nurun.tva_sports.R

class CastExpandedControllerActivity : ExpandedControllerActivity() {
    /**
     * Locks the screen to portrait, except on Android 8.0 (API 26).
     */
    private fun forcePortrait() {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including re-creation after a configuration change, so the
        // orientation request is made again each time.
        forcePortrait()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.expanded_controller, menu)
        // The item id must exist in expanded_controller, which is inflated just above. Returning
        // true makes the menu display.
        CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.media_route_menu_item)
        return true
    }
}
