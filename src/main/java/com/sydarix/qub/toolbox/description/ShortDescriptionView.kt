/*
 * Shows text cut to a line limit with an end ellipsis and reveals a separate read-more view only
 * when the text runs past that limit. The limit comes from styled attributes, defaulting to three,
 * and setText may replace it. Each new text first clears any truncation, then a one-time pre-draw
 * check compares the TextView's full line count with the limit.
 */
package com.sydarix.qub.toolbox.description

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ShortDescriptionViewBinding
import com.sydarix.qub.toolbox.Styleables
import com.nurun.tva_sports.R
import util.ViewFinder as ViewLookup

class ShortDescriptionView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    /**
     * Limit read by the pre-draw check; it persists, so a value passed once to setText also
     * applies to later texts.
     */
    private var maxLines: Int
    private val binding: ShortDescriptionViewBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.short_description_view, this)

        // Holds the ID of the first child not yet found, so the exception below names the view
        // absent from the inflated layout.
        var missingId = R.id.shortDescriptionTextView
        val shortDescriptionTextView =
            ViewLookup.findChildViewById(R.id.shortDescriptionTextView, this) as TextView?
        var shortReadMoreButtonTextView: TextView? = null
        if (shortDescriptionTextView != null) {
            missingId = R.id.shortReadMoreButtonTextView
            shortReadMoreButtonTextView =
                ViewLookup.findChildViewById(R.id.shortReadMoreButtonTextView, this) as TextView?
        }
        if (shortDescriptionTextView == null || shortReadMoreButtonTextView == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(resources.getResourceName(missingId))
            )
        }
        binding = ShortDescriptionViewBinding(
            this, shortDescriptionTextView, shortReadMoreButtonTextView
        )

        val attributes = context.obtainStyledAttributes(attrs, Styleables.ShortDescriptionView)
        // Falls back to 3 when the layout leaves this attribute unset.
        maxLines = attributes.getInt(
            0,
            COLLAPSED_MAX_LINES
        )
        attributes.recycle()
    }

    /**
     * Removes the line limit and ellipsis and hides the read-more view, so the next layout
     * measures the whole text.
     */
    private fun collapseText() {
        binding.shortDescriptionTextView.maxLines = Int.MAX_VALUE
        binding.shortDescriptionTextView.ellipsize = null
        binding.shortReadMoreButtonTextView.visibility = View.GONE
    }

    // Once the text is laid out, truncates it and shows the read-more button if it is too long.
    private fun ellipsizeOnPreDraw() {
        binding.shortDescriptionTextView.viewTreeObserver?.addOnPreDrawListener(
            object :
                ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Unregisters itself so the check runs for one frame only; returning true lets
                    // that frame draw.
                    binding.shortDescriptionTextView.viewTreeObserver?.removeOnPreDrawListener(this)
                    // Example: with a limit of 3, text laid out on 5 lines is cut to 3 and the
                    // button appears; at 3 lines or fewer it stays hidden.
                    if (binding.shortDescriptionTextView.lineCount > maxLines) {
                        binding.shortDescriptionTextView.maxLines = maxLines
                        binding.shortDescriptionTextView.ellipsize = TextUtils.TruncateAt.END

                        binding.shortReadMoreButtonTextView.visibility = View.VISIBLE
                    }
                    return true
                }
            }
        )
    }

    fun setText(text: CharSequence?, numberOfLines: Int? = null) {
        numberOfLines?.let {
            this.maxLines = it
        }

        // Identical text leaves truncation and button untouched; different text resets them and
        // schedules a new check.
        if (binding.shortDescriptionTextView.text != text) {
            collapseText()
            binding.shortDescriptionTextView.text = text
            ellipsizeOnPreDraw()
        }
    }

    companion object {
        private const val COLLAPSED_MAX_LINES = 3
    }
}
