package ads

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import app.labels.LabelProvider

/** Renders an ad into the given layout for a position. */
interface AdSlotRenderer {
    /**
     * rootParentHashCode and position together identify a slot; AdSlotManager reuses its cached
     * view when both repeat.
     */
    fun showAd(
        adContext: Map<String, String>,
        adUnit: String,
        adSizes: List<String>,
        position: Int,
        rootParentHashCode: Int,
        advertisementPositionResolver: LabelProvider,
        adViewLayout: FrameLayout,
        adViewTopTextView: TextView,
        context: Context
    )
}
