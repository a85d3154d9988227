/*
 * A ConstraintLayout card that inflates and binds its own layout, then adjusts it from styled XML
 * attributes read once in init. Each attribute is read by index from the custom styleable array.
 * It is applied only when positive, true or non-empty, so unset attributes leave the layout's
 * defaults in place. Private helpers change layout params, the guideline, title text and margins
 * on the bound views. The height ratio waits for a posted runnable because it needs the measured
 * height.
 */
package com.sydarix.qub.toolbox.multicontent.carousel.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.toolbox.CardElevenStyleable
import com.nurun.tva_sports.R
import databinding.ItemCardElevenBinding
import app.ui.utils.setMarginsPx

class CardElevenView(context: Context, attrs: AttributeSet?)
: ConstraintLayout(context, attrs) {

    private val binding: ItemCardElevenBinding

    var imageAspectRatio: AspectRatioIdentifier? = null

    init {
        // Inflating with attachToRoot false and then calling addView makes the inflated root a
        // single child, which is then bound.
        val view = LayoutInflater.from(context)
                .inflate(R.layout.item_card_eleven, this, false)
        addView(view)
        binding = ItemCardElevenBinding.bind(view)

        val typedArray = context.theme.obtainStyledAttributes(attrs, CardElevenStyleable.styleable, 0, 0)

        if (typedArray.getBoolean(5, false)) {
            matchImageWidth()
        }

        val imageHeightRatio = typedArray.getFloat(6, 0f)
        if (imageHeightRatio > 0) {
            setImageHeightRatio(imageHeightRatio)
        }

        val calculatedImageViewWidthRatio = typedArray.getFloat(2, 0f)
        if (calculatedImageViewWidthRatio > 0) {
            applyAspectRatioGuideline(calculatedImageViewWidthRatio)
        }

        val titleAppearanceResourceID = typedArray.getResourceId(4, 0)
        if (titleAppearanceResourceID > 0) {
            setTitleTextAppearance(titleAppearanceResourceID)
        }

        val maxTitleLinesCount = typedArray.getInt(3, 0)
        if (maxTitleLinesCount > 0) {
            setTitleMaxLines(maxTitleLinesCount)
        }

        val imageAspectRatioString = typedArray.getString(1)
        if (!imageAspectRatioString.isNullOrEmpty()) {
            // enumValueOf throws IllegalArgumentException if the string matches no
            // AspectRatioIdentifier constant.
            imageAspectRatio = imageAspectRatioString.let { enumValueOf<AspectRatioIdentifier>(it) }
        }

        // getDimension returns pixels, truncated here. The margin goes left of the image spacer
        // and right of both text views.
        val horizontalMarginInPx = typedArray.getDimension(0, 0f).toInt()
        if (horizontalMarginInPx > 0) {
            binding.cardElevenImageViewHorizontalSpacer.setMarginsPx(leftMarginPx = horizontalMarginInPx)
            binding.cardElevenPrimaryInfoTextView.setMarginsPx(rightMarginPx = horizontalMarginInPx)
            binding.cardElevenSecondaryInfoTextView.setMarginsPx(rightMarginPx = horizontalMarginInPx)
        }

        // Every attribute is read before this, and the array must not be used afterward.
        typedArray.recycle()
    }

    /**
     * Clearing both dimension ratios lets the vertical guideline size the image, and CENTER_CROP
     * fills that box. For example, 0.4 puts the guideline at 40% of the width.
     */
    private fun applyAspectRatioGuideline(aspectRatio: Float) {
        (binding.backgroundImageView.layoutParams as? LayoutParams)?.dimensionRatio = null
        (binding.imageView.layoutParams as? LayoutParams)?.dimensionRatio = null
        binding.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        binding.verticalGuideline.setGuidelinePercent(aspectRatio)
    }

    private fun setTitleMaxLines(maxTitleLinesCount: Int) {
        binding.cardElevenPrimaryInfoTextView.maxLines = maxTitleLinesCount
    }

    private fun setTitleTextAppearance(titleAppearanceResourceID: Int) {
        binding.cardElevenPrimaryInfoTextView.setTextAppearance(titleAppearanceResourceID)
    }

    private fun matchImageWidth() {
        binding.contentContainer.layoutParams.width = LayoutParams.MATCH_PARENT
    }

    /**
     * Also forces the container to full width, overriding any earlier width.
     */
    private fun setImageHeightRatio(ratio: Float) {
        val imageContainerLayoutParams = binding.contentContainer.layoutParams
        imageContainerLayoutParams.width = LayoutParams.MATCH_PARENT
        // Posted so measuredHeight is read after layout; ratio 0.5 with a 400px card gives a 200px
        // container, and reassigning layoutParams requests a new layout.
        post {
            imageContainerLayoutParams.height = (measuredHeight * ratio).toInt()
            binding.contentContainer.layoutParams = imageContainerLayoutParams
        }
    }
}
