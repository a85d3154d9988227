/*
 * Maps a video stream content object into a VideoStreamSummaryItem and creates the summary row
 * that shows it. mapContent reduces the stream to its label, a start-to-end time range caption,
 * its channel source and its white logo URL. onCreateViewHolder inflates the summary layout,
 * resolves its three required children and wraps them in an IncludeVideoStreamSummaryBinding.
 * Binding passes the inherited content value to the holder.
 */
package app.video

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.IncludeVideoStreamSummaryBinding
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.ResourceViewHolder
import com.sydarix.qub.toolbox.formatTimeRange
import com.nurun.tva_sports.R
import content.holder.ContentAdapter
import util.ViewFinder as ViewLookup

class VideoStreamAdapter : ContentAdapter() {

    /**
     * Non-stream or null content still produces an item, and formatTimeRange is then called with
     * two null dates.
     */
    override fun mapContent(content: ContentDto?): Any {
        val streamDto = content as? VideoStreamDto
        return VideoStreamSummaryItem(
            title = streamDto?.directLabel,
            caption = formatTimeRange(streamDto?.startDate, streamDto?.endDate),
            channelSource = streamDto?.channelSource,
            logoUrl = streamDto?.channelWhiteLogo?.url
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResourceViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.include_video_stream_summary, parent, false)
        // Id reported when a required child view cannot be found
        var missingId = R.id.videoStreamSummaryCaption
        // missingId moves ahead before each lookup, so the exception names the first child not
        // found, checked in the order caption, logo, title.
        val caption = ViewLookup.findChildViewById(R.id.videoStreamSummaryCaption, view) as TextView?
        if (caption != null) {
            missingId = R.id.videoStreamSummaryLogo
            val logo = ViewLookup.findChildViewById(R.id.videoStreamSummaryLogo, view) as ImageView?
            if (logo != null) {
                // The root is cast to ConstraintLayout and supplied for two binding arguments. A
                // layout with a different root type throws ClassCastException here.
                val summaryRoot = view as ConstraintLayout
                missingId = R.id.videoStreamSummaryTitle
                val title = ViewLookup.findChildViewById(R.id.videoStreamSummaryTitle, view) as TextView?
                if (title != null) {
                    val binding = IncludeVideoStreamSummaryBinding(
                        logo,
                        caption,
                        title,
                        summaryRoot,
                        summaryRoot
                    )
                    return VideoStreamSummaryViewHolder(binding)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: ResourceViewHolder, position: Int) {
        bindHolder(holder, position)
    }


    /**
     * Summary holders go through bindItem, which only forwards to bind, and any other holder type
     * is bound directly with the same content.
     */
    fun bindHolder(holder: ResourceViewHolder, position: Int) {
        when (holder) {
            is VideoStreamSummaryViewHolder -> holder.bindItem(content, position)
            else -> holder.bind(content, position)
        }
    }
}
