/*
 * Drives a home-screen widget that shows environments in a grid and switches the app's stored
 * environment when an item is tapped. onUpdate gives each widget a RemoteViews whose grid is
 * filled by EnvAppWidgetService, and one pending-intent template makes every item broadcast
 * ENV_ACTION back to this provider. In onReceive, a broadcast with no ENV extra, or one naming the
 * already selected environment, only refreshes the grid data. Naming a different environment saves
 * it, reloads configuration if one is already cached or downloaded, and refreshes the tapped
 * widget.
 */
package com.sydarix.qub.toolbox.config.widget

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import android.widget.Toast
import app.config3.ConfigEnvironmentSource
import app.config3.RemoteConfigSource
import app.task.TaskAction
import com.sydarix.qub.common.configuration.ConfigState
import com.sydarix.qub.common.configuration.Environment
import com.nurun.tva_sports.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

class EnvAppWidgetProvider : AppWidgetProvider(), KoinComponent {
    private val environmentRepository: ConfigEnvironmentSource by inject()
    private val configStore: RemoteConfigSource by inject()
    private val configLoader: TaskAction by inject(named("CONFIG_LOADER"))

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId)
        }
    }

    @SuppressLint("UnspecifiedImmutableFlag", "WrongConstant")
    private fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val serviceIntent = Intent(context, EnvAppWidgetService::class.java).apply {
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            // The intent's own URI is set as its data so intents for different widget ids differ
            // under Intent.filterEquals, which ignores extras; without it the system could reuse
            // one adapter for every widget.
            data = Uri.parse(this.toUri(Intent.URI_INTENT_SCHEME))
        }

        val views = RemoteViews(context.packageName, R.layout.app_widget_env).apply {
            setRemoteAdapter(R.id.app_widget_grid_view, serviceIntent)
            setEmptyView(R.id.app_widget_grid_view, R.id.app_widget_empty_view)
        }

        val clickIntentTemplate = Intent(context, EnvAppWidgetProvider::class.java).apply {
            action = ENV_ACTION
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            data = Uri.parse(this.toUri(Intent.URI_INTENT_SCHEME))
        }

        // Request code 0 is shared, so the per-widget data URI set above is what keeps each
        // widget's PendingIntent distinct; FLAG_MUTABLE lets each grid item's fill-in intent add
        // its ENV extra.
        val clickPendingIntentTemplate = PendingIntent.getBroadcast(context, 0, clickIntentTemplate, PendingIntent.FLAG_MUTABLE)
        views.setPendingIntentTemplate(R.id.app_widget_grid_view, clickPendingIntentTemplate)

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ENV_ACTION) {
            val appName = intent.getStringExtra(ENV)
            val selectedEnv = environmentRepository.environment

            if (appName == null || appName == selectedEnv.name) {
                val widgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)
                AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(widgetIds, R.id.app_widget_grid_view)
            } else {
                // appName must match an Environment constant name exactly, or Environment.valueOf
                // below throws; the toast is shown before that parse happens.
                Toast.makeText(context, "Env selected: $appName", Toast.LENGTH_SHORT).show()
                //Store the environment preference
                environmentRepository.environment = Environment.valueOf(appName)

                // Reload the configuration only once one is available
                val async = configStore.lifecycleOwner.value
                // The loader runs only in the CACHED or DOWNLOADED state; in any other state the
                // new environment is just stored.
                if(async == ConfigState.CACHED || async == ConfigState.DOWNLOADED) {
                    configLoader.execute()
                }

                val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)

                AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(appWidgetId, R.id.app_widget_grid_view)
            }
        }
        // Runs for every intent, ENV_ACTION included, so the base class still dispatches standard
        // widget broadcasts such as updates to onUpdate.
        super.onReceive(context, intent)
    }

    companion object {
        const val ENV = "ENV"
        private const val ENV_ACTION = "ENV_ACTION"
    }
}
