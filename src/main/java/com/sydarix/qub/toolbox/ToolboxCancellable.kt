package com.sydarix.qub.toolbox

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

/**
 * The legacy deep link mode that the main screen reads once (ToolboxFactoryDefinition binds it): active while the
 * work that a link opened the app for is still running, that is while an activity of the app still holds the link
 * on its intent (its data, or a notification's NAV_URI). Bound from the app's start, so that it sees the activities
 * from the first one; the main flow clears a link once it has dispatched it.
 */
class ToolboxCancellable(contextProvider: Context) : AppUtility() {

    private val activities = LinkedHashSet<Activity>()

    init {
        (contextProvider.applicationContext as Application).registerActivityLifecycleCallbacks(
            object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    activities += activity
                }

                override fun onActivityDestroyed(activity: Activity) {
                    activities -= activity
                }

                override fun onActivityStarted(activity: Activity) {}

                override fun onActivityResumed(activity: Activity) {}

                override fun onActivityPaused(activity: Activity) {}

                override fun onActivityStopped(activity: Activity) {}

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            },
        )
    }

    override val isActive: Boolean
        get() = activities.any { it.intent?.data != null || it.intent?.hasExtra("NAV_URI") == true }
}
