/*
 * Supplies the Cast framework's options. Both the media notification and the expanded controller
 * open CastExpandedControllerActivity, and the receiver application id comes from resources,
 * falling back to the default media receiver when that id is blank.
 */
package com.sydarix.googlecast

import android.content.Context
import android.content.res.Resources
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions
import com.nurun.tva_sports.R

open class CastOptionsProvider : OptionsProvider {

    /**
     * Open so a subclass can supply the receiver id another way. By default it reads
     * receiver_application_id.
     */
    open fun getReceiverApplicationId(resources: Resources): String {
        return resources.getString(R.string.receiver_application_id)
    }

    override fun getCastOptions(context: Context): CastOptions {
        val notificationOptions = NotificationOptions.Builder()
                .setTargetActivityClassName(CastExpandedControllerActivity::class.java.name)
                .build()
        val mediaOptions = CastMediaOptions.Builder()
                .setNotificationOptions(notificationOptions)
                .setExpandedControllerActivityClassName(CastExpandedControllerActivity::class.java.name)
                .build()

        // getReceiverApplicationId is called twice, once for the blank check and once for the
        // value, so an override should return the same string both times. An empty or
        // whitespace-only id selects DEFAULT_MEDIA_RECEIVER_APPLICATION_ID.
        return CastOptions.Builder()
                .setCastMediaOptions(mediaOptions)
                .setReceiverApplicationId(
                        if (getReceiverApplicationId(context.resources).isNotBlank()) {
                            getReceiverApplicationId(context.resources)
                        } else {
                            CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID
                        }
                )
                .build()
    }

    /**
     * Null adds no session providers beyond the ones the framework sets up from getCastOptions.
     */
    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? {
        return null
    }
}
