/*
 * Inflates the font-size settings screen, checks that each expected view is present, and builds a
 * binding holding the views that FontSizeBaseFragment drives through the overridden properties:
 * the min and max labels, the custom and default choice layouts and check icons, the size text and
 * the seek bar. Each property reads through the nullable binding, so it yields null until
 * onCreateView has built it. After the view is created, the activity's action bar is hidden
 * without animation. The back arrow and title of the included action bar are then wired, and the
 * arrow defers to the activity's back handling.
 */
package com.zendevex.tvasports.fontSettings

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.nurun.tva_sports.R
import commonbinding.ActionBarBinding
import fontsize.FontSizeBaseFragment
import settingsbinding.FontSettingsBinding
import util.ViewFinder as ViewLookup

class FontSettingsFragment : FontSizeBaseFragment() {

    /**
     * Set only at the end of a fully successful lookup in onCreateView; stays null if any required
     * view is missing.
     */
    private var binding: FontSettingsBinding? = null

    companion object {
        /**
         * Does nothing when the fragment is not attached, because activity is then null.
         */
        fun navigateBack(fragment: FontSettingsFragment, view: View) {
            val activity = fragment.activity
            if (activity != null) {
                activity.onBackPressed()
            }
        }
    }

    /**
     * Like the overrides below, this hands the base class a view from the binding, or null while
     * no binding exists.
     */
    override val minLabel: TextView? get() {
        return binding?.minLabel
    }

    override val maxLabel: TextView? get() {
        return binding?.maxLabel
    }

    override val enableLayout: ConstraintLayout? get() {
        return binding?.enableLayout
    }

    override val disableLayout: ConstraintLayout? get() {
        return binding?.disableLayout
    }

    override val enableIcon: ImageView? get() {
        return binding?.enableIcon
    }

    override val disableIcon: ImageView? get() {
        return binding?.disableIcon
    }
    override val fontSizeText: TextView? get() {
        return binding?.fontSizeText
    }

    override val seekBar: SeekBar? get() {
        return binding?.seekBar
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_font_settings, container, false)
        // Every required view is looked up in turn; the id of the first missing one is reported.
        var missingId = R.id.changeFontSizeOptionsBorder
        // Returning from this labeled block leads to the throw at the end; only full success
        // returns from onCreateView itself.
        run lookup@{
            if (ViewLookup.findChildViewById<View>(R.id.changeFontSizeOptionsBorder, view) == null) return@lookup
            missingId = R.id.change_font_size_options_cl
            // Some views are only checked and not kept in the binding, yet the layout must still
            // contain them or inflation fails.
            if ((ViewLookup.findChildViewById<View>(R.id.change_font_size_options_cl, view) as ConstraintLayout?) == null) return@lookup
            missingId = R.id.choose_custom_font_size_cl
            // The custom-size layout and icon become enableLayout and enableIcon, and the
            // default-size ones become disableLayout and disableIcon.
            val enableLayout = ViewLookup.findChildViewById<View>(R.id.choose_custom_font_size_cl, view) as ConstraintLayout?
                ?: return@lookup
            missingId = R.id.choose_default_font_size_cl
            val disableLayout = ViewLookup.findChildViewById<View>(R.id.choose_default_font_size_cl, view) as ConstraintLayout?
                ?: return@lookup
            missingId = R.id.custom_font_size_checkmark_iv
            val enableIcon = ViewLookup.findChildViewById<View>(R.id.custom_font_size_checkmark_iv, view) as ImageView?
                ?: return@lookup
            missingId = R.id.custom_font_size_tv
            if ((ViewLookup.findChildViewById<View>(R.id.custom_font_size_tv, view) as TextView?) == null) return@lookup
            missingId = R.id.default_font_size_checkmark_iv
            val disableIcon = ViewLookup.findChildViewById<View>(R.id.default_font_size_checkmark_iv, view) as ImageView?
                ?: return@lookup
            missingId = R.id.default_font_size_tv
            if ((ViewLookup.findChildViewById<View>(R.id.default_font_size_tv, view) as TextView?) == null) return@lookup
            missingId = R.id.fontSettingsActionBar
            val actionBarView = ViewLookup.findChildViewById<View>(R.id.fontSettingsActionBar, view) ?: return@lookup
            // The included action bar must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            val actionBarLayout = actionBarView as ConstraintLayout
            // A missing child of the included action bar is reported against the action bar itself.
            val actionBar = run actionBarLookup@{
                var missingChildId = R.id.actionBarBackArrow
                val backArrow = ViewLookup.findChildViewById<View>(R.id.actionBarBackArrow, actionBarView) as ImageView?
                if (backArrow != null) {
                    missingChildId = R.id.actionBarBottomBorder
                    val bottomBorder = ViewLookup.findChildViewById<View>(R.id.actionBarBottomBorder, actionBarView)
                    if (bottomBorder != null) {
                        missingChildId = R.id.actionBarTitle
                        val title = ViewLookup.findChildViewById<View>(R.id.actionBarTitle, actionBarView) as TextView?
                        if (title != null) {
                            // The action bar layout fills both of the first two ActionBarBinding
                            // arguments.
                            return@actionBarLookup ActionBarBinding(
                                actionBarLayout, actionBarLayout, backArrow, bottomBorder, title
                            )
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + actionBarView.resources.getResourceName(missingChildId)
                )
            }
            missingId = R.id.font_size_options_cl
            if ((ViewLookup.findChildViewById<View>(R.id.font_size_options_cl, view) as ConstraintLayout?) == null) return@lookup
            missingId = R.id.font_size_overview_description_tv
            if ((ViewLookup.findChildViewById<View>(R.id.font_size_overview_description_tv, view) as TextView?) == null) return@lookup
            missingId = R.id.font_size_overview_tv
            val fontSizeText = ViewLookup.findChildViewById<View>(R.id.font_size_overview_tv, view) as TextView?
                ?: return@lookup
            missingId = R.id.fontSizeSeekBar
            // Cast to AppCompatSeekBar, a SeekBar subclass, which satisfies the SeekBar-typed
            // override.
            val seekBar = ViewLookup.findChildViewById<View>(R.id.fontSizeSeekBar, view) as AppCompatSeekBar?
                ?: return@lookup
            missingId = R.id.font_size_settings_description_tv
            if ((ViewLookup.findChildViewById<View>(R.id.font_size_settings_description_tv, view) as TextView?) == null) return@lookup
            missingId = R.id.max_font_size_tv
            val maxLabel = ViewLookup.findChildViewById<View>(R.id.max_font_size_tv, view) as TextView?
                ?: return@lookup
            missingId = R.id.min_font_size_tv
            val minLabel = ViewLookup.findChildViewById<View>(R.id.min_font_size_tv, view) as TextView?
                ?: return@lookup
            missingId = R.id.min_max_font_size_cl
            if ((ViewLookup.findChildViewById<View>(R.id.min_max_font_size_cl, view) as ConstraintLayout?) == null) return@lookup
            // A root of any other type makes this cast throw ClassCastException.
            val rootLayout = view as ConstraintLayout
            binding = FontSettingsBinding(
                rootLayout, enableLayout, disableLayout, enableIcon,
                disableIcon, actionBar, fontSizeText, seekBar, maxLabel, minLabel
            )
            return rootLayout
        }
        // Reached only through an early return; missingId is turned into its resource name for the
        // message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the base setup, using the binding that onCreateView built.
        setupActionBar()
    }

    /**
     * The suppression covers the setShowHideAnimationEnabled call.
     */
    @SuppressLint("RestrictedApi")
    private fun setupActionBar() {
        val actionBar = this.actionBar
        if (actionBar != null) {
            // Turning the animation off first makes hide() take effect at once instead of
            // animating out.
            actionBar.setShowHideAnimationEnabled(false)
            actionBar.hide()
        }
        // The safe calls mean nothing is wired when the binding is null.
        binding?.actionBar?.backArrow?.setOnClickListener { view ->
            navigateBack(this@FontSettingsFragment, view)
        }
        binding?.actionBar?.title?.text = getString(R.string.fragment_font_size_title)
    }
}
