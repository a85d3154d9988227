/*
 * Supplies the app-specific pieces the base NotificationService asks for: the notification icon
 * and colour resources, and a launch intent aimed at MainActivity.
 */
package com.zendevex.tvasports.fcm

import android.content.Intent
import com.nurun.tva_sports.R
import com.zendevex.tvasports.MainActivity
import app.notification.NotificationService

class FirebaseMessagingService : NotificationService() {

    override val notificationIcon: Int = R.drawable.ic_notification
    override val notificationColor: Int = R.color.primaryDarker

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    /**
     * Each call builds a new explicit intent for MainActivity in this app.
     */
    override fun createLaunchIntent(): Intent = Intent(this, MainActivity::class.java)

}
