/*
 * Supplies the rows of a collection widget, one row per non-mock environment. Each row shows the
 * environment name, highlights the environment the config source reports as current, and carries a
 * fill-in intent naming its environment. Nothing is cached, so each row reads the current
 * environment afresh and the lifecycle hooks stay empty.
 */
package app.widget

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.config3.ConfigEnvironmentSource
import com.sydarix.qub.common.configuration.Environment
import com.nurun.tva_sports.R

class EnvironmentWidgetFactory(private val context: Context,
                               private val environmentResolver: ConfigEnvironmentSource) : RemoteViewsService.RemoteViewsFactory {

    override fun onCreate() {

    }

    override fun onDataSetChanged() {

    }

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getLoadingView(): RemoteViews? = null

    override fun getViewAt(position: Int): RemoteViews {
        val environment = environmentResolver.environment
        val row = RemoteViews(context.packageName, R.layout.app_widget_item)

        // The current environment gets white text and a white selected indicator, and every other
        // row gets black for both; position must be below getCount for the lookups to succeed.
        val textColor: Int =
                if (environment == Environment.getNonMockEnvironments()[position])
                    Color.WHITE
                else Color.BLACK

        row.setTextViewText(R.id.app_widget_button, Environment.getNonMockEnvironments()[position].name)
        row.setTextColor(R.id.app_widget_button, textColor)
        row.setInt(R.id.app_widget_selected, "setBackgroundColor", textColor)

        // When the row is tapped, the ENV extra is merged into the widget's pending intent
        // template.
        val intent = Intent().apply {
            val extras = Bundle().apply {
                putString("ENV", Environment.getNonMockEnvironments()[position].name)
            }
            putExtras(extras)
        }
        row.setOnClickFillInIntent(R.id.app_widget_button, intent)

        return row
    }

    override fun getCount(): Int = Environment.getNonMockEnvironments().size

    override fun getViewTypeCount(): Int = 1

    override fun onDestroy() {

    }
    /**
     * Ids are the positions, so they stay stable only while the environment list keeps its order.
     */
    override fun hasStableIds(): Boolean = true
}
