package com.sydarix.qub.toolbox.multicontent.seeAll

import android.app.Application
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.utils.ScreenMetrics

/*
* LinearLayoutManager which reserves more space for prefetching.
*
* The extra space reserved at the start and at the end of the layout comes from the screen metrics.
*
* Note that using this extra space consumes more memory for the new ViewHolders.
*/
class ExtraSpaceLinearLayoutManager(
    private val context: Context?,
    orientation: Int? = LinearLayoutManager.VERTICAL
) : LinearLayoutManager(context, orientation ?: LinearLayoutManager.VERTICAL, false) {
    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        (context?.applicationContext as? Application)?.let {
            // Index 0 is extra space at the layout start and index 1 at the end. Both come from
            // screen size, so items about one screen beyond each edge get laid out ahead.
            extraLayoutSpace[0] = ScreenMetrics(it).getScreenWidth()
            extraLayoutSpace[1] = ScreenMetrics(it).getScreenHeight()
        }
    }
}
