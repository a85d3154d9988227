/*
 * Shows long-duration snackbars anchored to the given view. One uses the primary color as its
 * background. The other centers its message text and styles it as Body1. Both anchor the snackbar
 * to the same view passed to Snackbar.make, so it appears above that view.
 */
package app.ui.utils

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.nurun.tva_sports.R

object SnackbarHelper {

    fun showSnackbar(anchorView: View, messageRes: Int) {
        val snackbar: Snackbar = Snackbar.make(anchorView, messageRes, Snackbar.LENGTH_LONG)

        // A null theme resolves the color resource without theme attributes.
        val backgroundColor = anchorView.resources.getColor(R.color.primary, null)

        snackbar.view.setBackgroundColor(backgroundColor)

        snackbar.run {
            // setAnchorView removes the layout listener from the previous anchor's tree observer
            // before adding it to anchorView, so it stays registered on one view only.
            setAnchorView(anchorView)
            show()
        }
    }

    fun showCenteredSnackbar(anchorView: View, messageRes: Int) {
        val snackbar = Snackbar.make(anchorView, messageRes, Snackbar.LENGTH_LONG)

        val layout = snackbar.view

        (layout.findViewById<TextView>(R.id.snackbar_text)).run {
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            gravity = Gravity.CENTER_HORIZONTAL
            setTextAppearance(R.style.Body1)

            // Text gravity only centers the text inside the view; this layout gravity centers the
            // text view itself within its parent, for the two parent layout types handled.
            // Reassigning layoutParams makes the change apply.
            val params = layoutParams
            if (params is LinearLayout.LayoutParams) {
                params.gravity = Gravity.CENTER_HORIZONTAL
                layoutParams = params
            } else if (params is FrameLayout.LayoutParams) {
                params.gravity = Gravity.CENTER_HORIZONTAL
                layoutParams = params
            }
        }

        snackbar.run {
            setAnchorView(anchorView)
            show()
        }
    }
}
