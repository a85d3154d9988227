package app.podcastheader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.header.OnHeaderListener
import com.nurun.tva_sports.R

/**
 * Header of a list of podcast episodes: its play button hands the click to the list's listener.
 */
class PodcastSectionHeader(
    private val onHeaderListener: OnHeaderListener? = null
) : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_podcast_section_header, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.podcastHeaderPlayButton).setOnClickListener { onViewClicked(this, it) }
    }

    companion object {
        @JvmStatic
        fun onViewClicked(header: PodcastSectionHeader, view: View) {
            header.onHeaderListener?.onHeaderClicked()
        }
    }
}
