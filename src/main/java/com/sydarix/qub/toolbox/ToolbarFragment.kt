/*
 * Base fragment that drives the host activity's support action bar and keeps content sized below a
 * collapsing toolbar. Subclasses hand it a CoordinatorLayout, a CollapsingToolbarLayout and a
 * scroll range. While the fragment is resumed, a layout listener on the coordinator reapplies a
 * minimum height below the toolbar whenever the coordinator's height changes and the range is
 * positive. Toolbar helpers set the title, background and up navigation, and the home item becomes
 * a back press. It also asks for the notification permission when the conditions allow.
 */
package com.sydarix.qub.toolbox

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.nurun.tva_sports.R
import org.koin.android.ext.android.inject
import app.prefs.SettingsStore
import app.ui.utils.setMinHeightBelowLayout
//Fragment specialized in handling the Android Toolbar, AppCompatActivity is required
open class ToolbarFragment : Fragment() {

    private var collapsingToolbar: CollapsingToolbarLayout? = null
    private var coordinatorLayout: CoordinatorLayout? = null
    /**
     * A value of zero or less turns off the minimum-height adjustment, as checked by
     * hasScrollRange.
     */
    private var scrollRange: Int = 0

    private val hasScrollRange: Boolean
        get() = scrollRange > 0

    private val layoutChangeListener = View.OnLayoutChangeListener { v, _, _, _, _, _, oldTop, _, oldBottom ->
     //applies the min height under the collapsing toolbar layout
     if (hasScrollRange && v.height != (oldBottom - oldTop)) {
         applyScrollRange()
     }
    }
    private val injector: SettingsStore by inject()
    /**
     * Evaluated once: the first read caches the support action bar for the fragment's lifetime. If
     * the host is not an AppCompatActivity or no activity is attached yet, null is cached.
     */
    private val actionBarLazy: ActionBar? by lazy {
        (activity as? AppCompatActivity)?.supportActionBar
    }
    /**
     * True only on API 33 and above when the permission is not granted and no rationale is due.
     * Reading it needs an attached fragment, because it calls requireContext and requireActivity.
     */
    private val shouldRequestNotificationPermission get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED &&
            !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.POST_NOTIFICATIONS)

    @DrawableRes
    open val backgroundRes: Int = R.drawable.custom_action_bar_background

    val actionBar: ActionBar?
        get() {
            return actionBarLazy
        }

    fun setCoordinatorLayout(coordinatedLayout: CoordinatorLayout?) {
        coordinatorLayout = coordinatedLayout
    }

    fun setCollapsingToolbar(newCollapsingToolbar: CollapsingToolbarLayout?) {
        collapsingToolbar = newCollapsingToolbar
    }

    fun getScrollRange(): Int = scrollRange

    fun setScrollRange(range: Int) {
        scrollRange = range
    }

    /**
     * Makes sure the content extends below the Toolbar
     */
    private fun applyScrollRange() {
        coordinatorLayout?.let { coordinatorLayout ->
            collapsingToolbar?.let { toolbar ->
                coordinatorLayout.setMinHeightBelowLayout(toolbar, scrollRange)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed for this fragment to receive onOptionsItemSelected, where the home button is
        // handled.
        setHasOptionsMenu(true)
    }

    override fun onPause() {
        super.onPause()
        // The listener is attached only between onResume and onPause, so layout changes while
        // paused do not reapply the range.
        coordinatorLayout?.removeOnLayoutChangeListener(layoutChangeListener)
    }

    override fun onResume() {
        super.onResume()
        coordinatorLayout?.addOnLayoutChangeListener(layoutChangeListener)
    }

    fun requestNotificationPermission() {
        if (shouldRequestNotificationPermission) {
            // The result arrives in the activity's permission callback with request code 100.
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                100
            )
        }
    }

    open fun applyBackground() {
        // Does nothing when the fragment is detached. Subclasses can override backgroundRes or
        // this method.
        val context = context ?: return
        actionBar?.setBackgroundDrawable(ContextCompat.getDrawable(context, backgroundRes))
    }

    fun setTitle(title: String?) {
        actionBar?.title = title
    }

    fun showToolbarWithTitle(title: String?) {
        // Inside run, title and the display calls target the action bar, while applyBackground is
        // this fragment's method. Nothing happens when there is no action bar.
        actionBar?.run {
            applyBackground()
            this.title = title
            // Shows the up arrow, whose clicks arrive as android.R.id.home in
            // onOptionsItemSelected.
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(false)
            show()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // The home item is consumed as a back press, and other items go to the default
            // handling.
            activity?.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object
}
