package app.ui.queue

import android.content.Context
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.nurun.tva_sports.R
import com.sydarix.qub.common.media.dto.MediaItem2
import touch.GestureViewHolder
import touch.MediaSelectionListener

/**
 * Rows of the play queue, in play order. The order can be changed by dragging a row's handle;
 * once a drag ends, changesLiveData tells the owner to take the new order.
 */
class QueueAdapter(
    private val context: Context?,
    private val listener: MediaSelectionListener,
) : RecyclerView.Adapter<QueueAdapter.TrackViewHolder>() {

    private val tracks = ArrayList<MediaItem2>()
    private val changes = MutableLiveData<Boolean>()

    /** The selected track is marked only while this is true (the player plays). */
    var selectionEnabled: Boolean = false
    var selectedTrack: MediaItem2? = null
    /** Given to each row created afterwards, so a long press on its handle starts a drag. */
    var touchHelper: ItemTouchHelper? = null

    val changesLiveData: LiveData<Boolean>
        get() = changes

    /** -1 when the selected track is not in the queue. */
    val selectedPosition: Int
        get() = tracks.indexOf(selectedTrack)

    fun getTracks(): List<MediaItem2> = tracks.toList()

    /** Only tracks that can be streamed are listed. */
    fun setStreamableTracks(list: List<MediaItem2>) {
        tracks.clear()
        tracks.addAll(list.filter { it.streamable })
        notifyDataSetChanged()
    }

    fun moveTrack(from: Int, to: Int) {
        tracks.add(to, tracks.removeAt(from))
        notifyItemMoved(from, to)
    }

    fun onDragEnded() {
        changes.value = true
    }

    override fun getItemCount(): Int = tracks.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_queue_track, parent, false)
        return TrackViewHolder(view, touchHelper)
    }

    override fun onBindViewHolder(holder: TrackViewHolder, position: Int) {
        val track = tracks[position]
        val selected = selectionEnabled && track == selectedTrack
        holder.titleTextView.text = track.mediaTitle
        holder.subtitleTextView.text = track.mediaPerformer ?: track.mediaSubTitle
        holder.itemView.isSelected = selected
        context?.let {
            holder.titleTextView.setTextColor(
                ContextCompat.getColor(it, if (selected) R.color.selectedPlayerButton else R.color.unselectedPlayerButton)
            )
        }
        holder.itemView.setOnClickListener { listener.onMediaSelected(track) }
    }

    class TrackViewHolder(itemView: View, touchHelper: ItemTouchHelper?) : GestureViewHolder(itemView, touchHelper) {
        val titleTextView: TextView = itemView.findViewById(R.id.queueTrackTitleTextView)
        val subtitleTextView: TextView = itemView.findViewById(R.id.queueTrackSubtitleTextView)

        init {
            val dragImageView: ImageView = itemView.findViewById(R.id.queueTrackDragImageView)
            setGestureDetector(GestureDetector(itemView.context, this))
            dragImageView.setOnTouchListener(this)
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean = false

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean = false
    }
}
