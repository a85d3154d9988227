package com.sydarix.qub.toolbox.adventCalendar

import app.config3.RemoteConfigSource
import com.nurun.tva_sports.R
import com.sydarix.qub.toolbox.webview.WebviewFragment
import org.koin.android.ext.android.inject

/**
 * The advent calendar that a CALENDRIER_AVENT link opens (AdventCalendarNavigationDirections, no arguments): the web
 * page at the configuration's advent calendar address.
 */
class AdventCalendarFragment : WebviewFragment() {

    private val configService: RemoteConfigSource by inject()

    override val url: String
        get() = configService.appConfig.adventCalendarUrl

    override val pageTitle: String
        get() = getString(R.string.advent_calendar)
}
