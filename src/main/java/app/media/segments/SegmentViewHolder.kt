/*
 * Holds one segment row's views and fills them. bind writes the label, a formatted duration and a
 * one-based number. updateDownloadState looks up the segment's download state and hands the
 * indicator views to bindDownloadState. The adapter calls bind first, then updateDownloadState
 * with its latest state map.
 */
package app.media.segments

import android.view.View
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import app.download2.DownloadSource
import app.ui.binding.SegmentItemBinding
import com.sydarix.qub.common.download.dto.DownloadState
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.bindDownloadState
import util.duration.formatElapsed

class SegmentViewHolder(
    binding: SegmentItemBinding,
) : RecyclerView.ViewHolder(
    binding.root
) {

    private val numberTextView = binding.numberTextView
    private val titleTextView = binding.titleTextView
    private val durationTextView = binding.durationTextView

    private val downloadStateContainer = binding.downloadStateLayout.root
    private val downloadStateProgressBar = binding.downloadStateLayout.progressBar
    private val downloadStateImageView = binding.downloadStateLayout.stateImageView

    val menuButton: ImageButton = binding.itemMenuImageButton

    fun bind(
        section: AudioDto,
        index: Int,
    ) {
        // A null duration is treated as 0, which hides the duration view; e.g. null or 0 gives
        // GONE, while 1 gives VISIBLE.
        val duration = section.duration ?: 0L
        with(titleTextView) {
            text = section.label
        }
        with(durationTextView) {
            text = formatElapsed(duration)
            visibility = if (duration > 0) View.VISIBLE else View.GONE
        }

        with(numberTextView) {
            // Index 0 is shown as "1.", index 4 as "5.".
            text = "${index + 1}."
        }
    }

    fun updateDownloadState(
        content: ContentDto?,
        downloadStates: Map<DownloadSource, DownloadState>?,
    ) {
        // Content that is not a DownloadSource gives a null key. A missing map or a missing entry
        // gives a null state for bindDownloadState.
        val downloadSource = content as? DownloadSource
        val downloadState = downloadStates?.get(downloadSource)
        bindDownloadState(
            layout = downloadStateContainer,
            progressBar = downloadStateProgressBar,
            imageView = downloadStateImageView,
            state = downloadState
        )
    }
}
