/*
 * Supplies the widget grid's adapter, an EnvironmentWidgetFactory backed by the injected
 * environment repository.
 */
package com.sydarix.qub.toolbox.config.widget

import android.content.Intent
import android.widget.RemoteViewsService
import app.config3.ConfigEnvironmentSource
import app.widget.EnvironmentWidgetFactory
import org.koin.android.ext.android.inject

class EnvAppWidgetService : RemoteViewsService() {
    private val environmentRepository: ConfigEnvironmentSource by inject()

    /**
     * The intent is ignored, so every widget gets the same kind of factory, built anew on each
     * call.
     */
    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        return EnvironmentWidgetFactory(applicationContext, environmentRepository)
    }
}
