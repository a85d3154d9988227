/*
 * Shows the reserved view for stories and custom pages whose access is not granted, and hides the
 * lock view for both. For any other content type neither view is touched, so both keep the
 * visibility they had.
 */
package app.ui.utils

import android.view.View
import com.sydarix.qub.common.media.dto.CustomPageDto
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData

fun applyLockState(lockView: View, reservedView: View, multiContentData: MultiContentData) {
    val contentDto = multiContentData.contentDto
    when {
        contentDto is StoryDto -> {
            reservedView.visibility = if (multiContentData.isGranted) View.GONE else View.VISIBLE
            lockView.visibility = View.GONE
        }
        contentDto is CustomPageDto -> {
            lockView.visibility = View.GONE
            reservedView.visibility = if (multiContentData.isGranted) View.GONE else View.VISIBLE
        }
    }
}
