/*
 * Displays a schedule in the shared web-view screen, keyed by the schedule id from the navigation
 * arguments. The view model turns that id into the url, which is computed lazily on first read,
 * and onCreate asks it to load the schedule.
 */
package com.sydarix.qub.toolbox.schedule

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import com.sydarix.qub.toolbox.webview.WebviewFragment
import com.nurun.tva_sports.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import schedule.ScheduleArgs
import schedule.ScheduleViewModel

class ScheduleFragment : WebviewFragment() {

    private val scheduleViewModel: ScheduleViewModel by viewModel()

    private val args: ScheduleArgs by navArgs()

    override val url: String by lazy { scheduleViewModel.buildUrl(args.scheduleId) }

    override val pageTitle: String by lazy {
        getString(R.string.schedule)
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scheduleViewModel.loadSchedule(args.scheduleId)
    }
}
