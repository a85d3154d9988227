/*
 * Menu action provider whose route button is a ColorableMediaRouteButton, tinted with the
 * cast_connected_button_color resource as soon as it is created.
 */
package com.sydarix.googlecast.mediaroute

import android.content.Context

import androidx.core.content.ContextCompat
import androidx.mediarouter.app.MediaRouteActionProvider
import androidx.mediarouter.app.MediaRouteButton

import com.nurun.tva_sports.R

class ThemeableMediaRouteActionProvider(context: Context) : MediaRouteActionProvider(context) {

    override fun onCreateMediaRouteButton(): MediaRouteButton = ColorableMediaRouteButton(context).also {
        tintButton(it)
    }

    /**
     * The color is read from resources on each call, and a null button makes this a no-op.
     */
    private fun tintButton(button: ColorableMediaRouteButton?) {
        button?.setIndicatorTint(
            ContextCompat.getColor(context, R.color.cast_connected_button_color)
        )
    }

}
