/*
 * Fills the video details header from a VideoDetailsItem. bind runs one setter per field, and most
 * setters set their view's visibility from whether the value is present as well as writing it.
 * updateGeneralInformation runs last, so the section's visibility reflects the final state of its
 * children. Because holders are recycled, setters that skip writing on null depend on hiding the
 * view rather than clearing it.
 */
package app.video

import android.view.View.GONE
import android.view.View.VISIBLE
import bindings.ItemHeaderVideoDetailsBinding
import com.sydarix.qub.toolbox.ResourceViewHolder
import com.sydarix.qub.toolbox.bindText
import com.sydarix.qub.toolbox.description.ShortDescriptionView
import com.sydarix.qub.toolbox.formatGmtDate
import com.sydarix.qub.toolbox.getWidthPx
import com.sydarix.qub.toolbox.hasVisibleChild
import com.sydarix.qub.toolbox.loadImage
import com.sydarix.qub.toolbox.loadResourceImage
import com.nurun.tva_sports.R
import app.ui.utils.withWidthParam
import obdetro.getObdeTroIcon
import app.ui.tags.TagTextView
import util.ifNotBlank

class VideoDetailsViewHolder(private val binding: ItemHeaderVideoDetailsBinding) :
    ResourceViewHolder(
        binding.root
    ) {

    /**
     * Child views are read from the binding once per holder, so each bind reuses the same
     * references.
     */
    private val ratingImage = binding.videoDetailsRatingImage
    private val releaseDate = binding.videoDetailsReleaseDate
    private val duration = binding.videoDetailsDuration
    private val sourceImage = binding.videoDetailSource
    private val title = binding.videoDetailsTitle
    private val name = binding.videoDetailsName
    private val availability = binding.videoDetailsAvailability
    private val genreLayout = binding.genreLayout
    private val descriptionView = binding.descriptionView
    private val generalInformationSection = binding.generalInformationSection

    /**
     * An item of another type is treated like an all-null item, and every setter receives null.
     */
    override fun bind(item: Any?, position: Int) {
        val videoDetailsItem = item as? VideoDetailsItem
        setTitle(videoDetailsItem?.title)
        setName(videoDetailsItem?.videoParentTitle)
        setAvailability(videoDetailsItem?.expirationDate)
        setDescription(videoDetailsItem?.description)
        setDuration(videoDetailsItem?.formatDuration)
        setReleaseDate(videoDetailsItem?.activationDate)
        setRatingImage(videoDetailsItem?.obdeTro)
        // The source image visibility is decided by the logo URL alone.
        setSourceImage(videoDetailsItem?.channelLogoUrl)
        setGenres(videoDetailsItem?.genres)
        // This call must stay after the setters, because it reads the visibility they have just
        // set.
        updateGeneralInformation()
    }

    /**
     * Exposed so the adapter can attach the description click listener when the holder is created.
     */
    fun getDescriptionView(): ShortDescriptionView {
        return descriptionView
    }

    /**
     * A null date gives empty text, and this setter never changes the view's visibility.
     */
    private fun setReleaseDate(liveDate: String?) {
        val formattedDate = liveDate?.let { formatGmtDate(it) }
        releaseDate.text = formattedDate ?: ""
    }

    /**
     * Text is written only for a non-null description. A blank description is still written but
     * hidden, and a null one leaves the previous text in place behind GONE.
     */
    private fun setDescription(description: String?) {
        if (description != null) {
            descriptionView.setText(description)
        }
        descriptionView.visibility = if (!description.isNullOrBlank()) VISIBLE else GONE
    }


    private fun setDuration(duration: String?) {
        this.duration.text = duration ?: ""
    }

    /**
     * When formatGmtDate yields null or a blank string, the view is hidden and its text is not
     * rewritten. Otherwise the text becomes the available_until string with the formatted date as
     * its argument.
     */
    private fun setAvailability(availableUntilDate: String?) {
        val formattedDate = availableUntilDate?.let { formatGmtDate(it) }
        if (formattedDate != null) {
            formattedDate.ifNotBlank {
                availability.text = binding.root.context.getString(R.string.available_until, formattedDate)
            }
        }
        availability.visibility = if (formattedDate.isNullOrBlank()) GONE else VISIBLE
    }

    /**
     * Visibility follows whether an icon resource was produced, so a null obdeTro or a null
     * getObdeTroIcon result hides the image.
     */
    private fun setRatingImage(obdeTro: String?) {
        val imageRes = obdeTro?.let { getObdeTroIcon(it) }
        if (imageRes != null) {
            loadResourceImage(ratingImage, null, imageRes)
        }
        ratingImage.visibility = if (imageRes != null) VISIBLE else GONE
    }

    /**
     * removeAllViews first clears the tags left by a previous bind of this recycled holder;
     * without it, tags would pile up. One TagTextView is added per genre, and a null or empty list
     * hides the layout.
     */
    private fun setGenres(genres: List<String>?) {
        genreLayout.removeAllViews()
        genres?.forEach { genre ->
            genreLayout.addView(TagTextView(binding.root.context).apply {
                text = genre
            })
        }
        genreLayout.visibility = if (genres.isNullOrEmpty()) GONE else VISIBLE
    }

    /**
     * The requested width comes from the section-width dimension converted by getWidthPx and
     * appended to the URL by withWidthParam. placeholder_video is passed to loadImage as the
     * placeholder.
     */
    private fun setSourceImage(sourceImageUrl: String?) {
        if (!sourceImageUrl.isNullOrBlank()) {
            binding.videoDetailSource.loadImage(
                sourceImageUrl.withWidthParam(
                    binding.root.context.getWidthPx(
                        binding.root.context.resources
                            .getDimension(R.dimen.video_details_general_information_section_width)
                    )
                ),
                R.drawable.placeholder_video
            )
            binding.videoDetailSource.visibility = VISIBLE
        } else {
            binding.videoDetailSource.visibility = GONE
        }
    }

    private fun setTitle(title: String?) {
        this.title.bindText(title)
    }

    private fun setName(name: String?) {
        this.name.bindText(name)
    }

    /**
     * hasVisibleChild decides the result, so the whole section disappears when none of its
     * children are visible after the setters run.
     */
    private fun updateGeneralInformation() {
        generalInformationSection.visibility =
            if (generalInformationSection.hasVisibleChild()) VISIBLE else GONE
    }
}
