package wm

import qh.ComscoreAnalyticsProvider
import android.os.Bundle
import app.prefs.SettingsStore
import com.google.firebase.analytics.FirebaseAnalytics
import com.sydarix.qub.common.analytics.EventType

/**
 * The Firebase Analytics provider of the app's analytics: each event is logged under its name, each screen as a
 * screen_view, with their properties and the app's and user's identity as parameters; the uuid given after sign-in
 * becomes Firebase's user id.
 */
class FirebaseAnalyticsProvider(
    private val firebaseAnalytics: FirebaseAnalytics,
    settingsStore: SettingsStore,
    private val identity: AnalyticsIdentity,
    private val appName: String,
    private val appVersion: String,
) : ComscoreAnalyticsProvider {

    override fun trackEvent(type: EventType, name: String, meta: Map<String, String?>?) {
        firebaseAnalytics.logEvent(name, parameters(meta))
    }

    override fun trackScreen(screenName: String?, meta: Map<String, String?>?) {
        firebaseAnalytics.logEvent("screen_view", parameters(meta).apply { putString("screen_name", screenName) })
    }

    override fun setUuid(uuid: String) {
        firebaseAnalytics.setUserId(uuid)
    }

    private fun parameters(meta: Map<String, String?>?) = Bundle().apply {
        meta?.forEach { (key, value) -> putString(key, value) }
        putString("app_name", appName)
        putString("app_version", appVersion)
        putString("user_id", identity.userId)
        putString("anonymous_id", identity.anonymousId)
    }
}
