/*
 * Turns a video content object into a VideoDetailsItem and builds the video details header row for
 * it. mapContent copies and formats the video's fields. onCreateViewHolder inflates the header
 * layout, looks up each required child by id and packs them into an ItemHeaderVideoDetailsBinding
 * for a VideoDetailsViewHolder. onBindViewHolder then hands the inherited content value to that
 * holder's bind. The description click listener given to the constructor is attached once, when
 * each holder is created, not at bind time.
 */
package app.video

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bindings.ItemHeaderVideoDetailsBinding
import com.google.android.flexbox.FlexboxLayout
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.ResourceViewHolder
import com.sydarix.qub.toolbox.description.ShortDescriptionView
import com.nurun.tva_sports.R
import content.holder.ContentAdapter
import app.videodetails.getDisplayTitle
import app.videodetails.getDurationLabel
import util.ViewFinder as ViewLookup

/**
 * The context is only forwarded to the title and duration label helpers, and the description
 * listener may be null and is passed through unchanged.
 */
class VideoDetailsAdapter(
    private val context: Context?,
    private val descriptionClickListener: View.OnClickListener?
) : ContentAdapter() {

    /**
     * Anything that is not a VideoDto, including null, still yields a VideoDetailsItem with every
     * field null, so the holder always receives an item of the type it expects. The single genre
     * string becomes a one-element list, so genre "Drama" gives listOf("Drama"), while a null
     * genre gives a null list rather than an empty one.
     */
    override fun mapContent(content: ContentDto?): Any {
        val videoDto = content as? VideoDto
        return VideoDetailsItem(
            activationDate = videoDto?.activationDate,
            obdeTro = videoDto?.obdeTro,
            formatDuration = videoDto?.getDurationLabel(context),
            channelLogoUrl = videoDto?.channelLogoUrl,
            genres = videoDto?.genre?.let { listOf(it) },
            title = videoDto?.getDisplayTitle(context),
            videoParentTitle = videoDto?.videoParentDto?.title,
            expirationDate = videoDto?.expirationDate,
            description = videoDto?.description
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResourceViewHolder {
        // Inflated with attachToRoot false, because RecyclerView adds the row to its parent
        // itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_header_video_details, parent, false)
        // Id reported when a required child view cannot be found
        var missingId = R.id.descriptionView
        // missingId is reassigned just before each lookup, so at the throw it holds the id of the
        // first child that was not found. For example, if genreLayout is absent, the message names
        // the genreLayout resource and the later lookups never run.
        val descriptionView = ViewLookup.findChildViewById(R.id.descriptionView, view) as ShortDescriptionView?
        if (descriptionView != null) {
            missingId = R.id.generalInformationSection
            val generalInformationSection =
                ViewLookup.findChildViewById(R.id.generalInformationSection, view) as LinearLayout?
            if (generalInformationSection != null) {
                missingId = R.id.genreLayout
                val genreLayout = ViewLookup.findChildViewById(R.id.genreLayout, view) as FlexboxLayout?
                if (genreLayout != null) {
                    missingId = R.id.videoDetailSource
                    val videoDetailSource = ViewLookup.findChildViewById(R.id.videoDetailSource, view) as ImageView?
                    if (videoDetailSource != null) {
                        missingId = R.id.videoDetailsAvailability
                        val videoDetailsAvailability =
                            ViewLookup.findChildViewById(R.id.videoDetailsAvailability, view) as TextView?
                        if (videoDetailsAvailability != null) {
                            missingId = R.id.videoDetailsDuration
                            val videoDetailsDuration =
                                ViewLookup.findChildViewById(R.id.videoDetailsDuration, view) as TextView?
                            if (videoDetailsDuration != null) {
                                missingId = R.id.videoDetailsName
                                val videoDetailsName =
                                    ViewLookup.findChildViewById(R.id.videoDetailsName, view) as TextView?
                                if (videoDetailsName != null) {
                                    missingId = R.id.videoDetailsRatingImage
                                    val videoDetailsRatingImage =
                                        ViewLookup.findChildViewById(R.id.videoDetailsRatingImage, view) as ImageView?
                                    if (videoDetailsRatingImage != null) {
                                        missingId = R.id.videoDetailsReleaseDate
                                        val videoDetailsReleaseDate =
                                            ViewLookup.findChildViewById(R.id.videoDetailsReleaseDate, view) as TextView?
                                        if (videoDetailsReleaseDate != null) {
                                            missingId = R.id.videoDetailsTitle
                                            val videoDetailsTitle =
                                                ViewLookup.findChildViewById(R.id.videoDetailsTitle, view) as TextView?
                                            if (videoDetailsTitle != null) {
                                                // The root is cast to LinearLayout, so a layout
                                                // whose root is another view type fails here with a
                                                // ClassCastException instead of the missing-view
                                                // error.
                                                val binding = ItemHeaderVideoDetailsBinding(
                                                    view as LinearLayout,
                                                    descriptionView,
                                                    generalInformationSection,
                                                    genreLayout,
                                                    videoDetailSource,
                                                    videoDetailsAvailability,
                                                    videoDetailsDuration,
                                                    videoDetailsName,
                                                    videoDetailsRatingImage,
                                                    videoDetailsReleaseDate,
                                                    videoDetailsTitle
                                                )
                                                // Every new holder gets the same
                                                // descriptionClickListener on its description view,
                                                // and bind never touches the listener, so it stays
                                                // in place when the holder is recycled.
                                                return VideoDetailsViewHolder(binding).apply {
                                                    getDescriptionView().setOnClickListener(descriptionClickListener)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its full resource name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: ResourceViewHolder, position: Int) {
        bindHolder(holder as ResourceViewHolder, position)
    }

    /**
     * Only VideoDetailsViewHolder instances are bound, and any other holder type is left
     * untouched. The same inherited content value is passed whatever the position.
     */
    fun bindHolder(holder: ResourceViewHolder, position: Int) {
        when (holder) {
            is VideoDetailsViewHolder -> {
                holder.bind(content, position)
            }
        }
    }
}
