package app.ui.utils

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.snackbar.v_2
import com.nurun.tva_sports.R

object SnackbarHelper {

    fun showSnackbar(anchorView: View, duration: Int) {
        val snackbar: v_2 = v_2.f(anchorView, duration)

        // A null theme resolves the color resource without theme attributes.
        val backgroundColor = anchorView.resources.getColor(R.color.primary, null)

        snackbar.c.setBackgroundColor(backgroundColor)

        snackbar.run {
            val prevView = f
            val prevListener = g

            // The listener is removed from the previous view's tree observer before it is added to
            // anchorView, so it stays registered on one view only.
            if (prevView != null) prevView.viewTreeObserver.removeOnGlobalLayoutListener(prevListener)

            f = anchorView

            anchorView.viewTreeObserver.addOnGlobalLayoutListener(prevListener)
            g()
        }
    }

    fun showCenteredSnackbar(anchorView: View, duration: Int) {
        val snackbar = v_2.f(anchorView, duration)

        val layout = snackbar.c

        (layout.findViewById<TextView>(R.id.snackbar_text)).run {
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            gravity = Gravity.CENTER_HORIZONTAL
            setTextAppearance(R.style.Body1)

            val params = layoutParams
            // Only LinearLayout and FrameLayout params have a gravity field, so other parent types
            // keep their placement. Reassigning layoutParams requests a new layout.
            if (params is LinearLayout.LayoutParams) {
                params.gravity = Gravity.CENTER_HORIZONTAL
                layoutParams = params
            } else if (params is FrameLayout.LayoutParams) {
                params.gravity = Gravity.CENTER_HORIZONTAL
                layoutParams = params
            }
        }

        snackbar.run {
            val prevView = f
            val prevListener = g

            // Same re-registration as in showSnackbar.
            if (prevView != null) prevView.viewTreeObserver.removeOnGlobalLayoutListener(prevListener)

            f = anchorView

            anchorView.viewTreeObserver.addOnGlobalLayoutListener(prevListener)
            g()
        }
    }
}
