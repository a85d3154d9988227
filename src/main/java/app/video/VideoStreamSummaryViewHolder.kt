/*
 * Shows one stream summary: its title, time caption and logo, with text and background colors
 * chosen by channel source through VideoSummaryColors. bind sets the text first, then the colors,
 * then the logo.
 */
package app.video

import bindings.IncludeVideoStreamSummaryBinding
import app.live.toolbox.VideoSummaryColors
import com.sydarix.qub.toolbox.ResourceViewHolder
import com.sydarix.qub.toolbox.loadImage
import com.nurun.tva_sports.R

class VideoStreamSummaryViewHolder(private val binding: IncludeVideoStreamSummaryBinding) :
    ResourceViewHolder(binding.root) {

    private val title = binding.videoStreamSummaryTitle
    private val caption = binding.videoStreamSummaryCaption
    private val root = binding.videoStreamSummaryRoot
    private val logo = binding.videoStreamSummaryLogo

    override fun bind(item: Any?, position: Int) {
        val summaryItem = item as? VideoStreamSummaryItem
        setTitle(summaryItem?.title)
        setCaption(summaryItem?.caption)
        setTextColor(summaryItem?.channelSource)
        setBackgroundColor(summaryItem?.channelSource)
        setLogo(summaryItem?.logoUrl)
    }

    fun bindItem(item: Any?, position: Int) {
        bind(item, position)
    }

    private fun setTitle(title: String?) {
        this.title.text = title
    }

    private fun setCaption(caption: String?) {
        this.caption.text = caption
    }

    /**
     * Colors change only when a source is present and VideoSummaryColors returns a color;
     * otherwise the title and caption keep their current colors. Both views receive the same
     * color.
     */
    private fun setTextColor(source: String?) {
        source?.let {
            val textColor = VideoSummaryColors.getSummaryTextColor(title.context, it)
            textColor?.toInt()?.let { color ->
                title.setTextColor(color)
                caption.setTextColor(color)
            }
        }
    }

    /**
     * Follows the same rule as the text color, so with no source or no color the root background
     * is left as it was.
     */
    private fun setBackgroundColor(source: String?) {
        source?.let {
            val backgroundColor =
                VideoSummaryColors.getSummaryBackgroundColor(root.context, source)
            backgroundColor?.toInt()?.let {
                root.setBackgroundColor(it)
            }
        }
    }

    /**
     * A null URL skips the load and leaves the logo view unchanged, and placeholder_source is
     * passed as the placeholder.
     */
    private fun setLogo(logoUrl: String?) {
        logoUrl?.let { logo.loadImage(it, R.drawable.placeholder_source) }
    }
}
