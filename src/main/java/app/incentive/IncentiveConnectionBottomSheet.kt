/*
 * Abstract bottom sheet that invites the user to log in or register, showing a title and a list of
 * messages from its configuration. onCreateView checks that each required view exists and keeps
 * them in a binding. onViewCreated then sets the title, reports the screen view, attaches the
 * message adapter, hosts a connection fragment supplied by the subclass and wires the later
 * button. The sheet cannot be cancelled, so it closes only through the later button or the
 * connection fragment's dismiss callback. When the dialog is shown, the sheet is forced fully
 * expanded.
 */
package app.incentive

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.commit
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sydarix.qub.common.analytics.AnalyticsConstants
import com.nurun.tva_sports.R
import app.connection.ConnectionDialogCallback
import app.connection.ConnectionFragment2
import app.analytics.ConnectionAnalytics
import app.ui.binding.IncentiveConnectionBinding
import ui.ext.dismissSafely
import util.ViewFinder
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent

abstract class IncentiveConnectionBottomSheet(private val configuration: IncentiveConfiguration) : BottomSheetDialogFragment() , KoinComponent {

    /**
     * Non-null only between a successful onCreateView and onDestroyView, which is why every use
     * goes through safe calls.
     */
    private var binding: IncentiveConnectionBinding? = null
    /**
     * Assigned only when the dialog is shown and its sheet container is found; nothing in this
     * class reads it back.
     */
    private lateinit var behavior: BottomSheetBehavior<View>

    /**
     * Built once per fragment instance and attached again each time the view is created.
     */
    private val adapter = IncentiveMessagesAdapter(configuration.messages)
    /**
     * Scoped to this fragment by Koin, so the same instance is kept across view recreations.
     */
    private val viewModel by viewModel<IncentiveConnectionViewModel>()

    /**
     * Called only when the container holds no connection fragment yet, so it should return a new
     * instance.
     */
    abstract fun getConnectionFragment(): ConnectionFragment2

    private fun bindContent() {
        // Back presses and outside touches no longer dismiss the sheet; handleCloseClick and
        // onDialogDismissed are the ways out.
        this.isCancelable = false
        binding?.titleTextView?.text = configuration.title
        viewModel.onScreenShown()
    }

    private fun setupConnectionButtons() {
        // Called each time the view is created; a child restored with the sheet is reused.
        val existingFragment =
            childFragmentManager.findFragmentById(R.id.connectionButtonsContainer) as? ConnectionFragment2
        val connectionFragment = existingFragment ?: getConnectionFragment()
        // Set on reused fragments as well as new ones, so the callbacks act on this sheet
        // instance.
        connectionFragment.setOnConnectionButtonClickListener(
            object : ConnectionDialogCallback {
                // Greys out the later button, which leaves the connection fragment's dismiss
                // callback as the only way to close the sheet.
                override fun onCancellationDisabled() {
                    binding?.laterButton?.isEnabled = false
                }
                override fun onDialogDismissed() {
                    dismissSafely()
                }
            },
            ConnectionAnalytics(
                loginEvent = AnalyticsConstants.TrackingEventType.INCENTIVE_CONNECTION_LOGIN.value,
                registerEvent = AnalyticsConstants.TrackingEventType.INCENTIVE_CONNECTION_REGISTER.value
            )
        )
        // Adding only when none exists avoids a second connection fragment stacked in the same
        // container after a restore.
        if (existingFragment == null) {
            childFragmentManager.commit {
                add(R.id.connectionButtonsContainer, connectionFragment, null)
            }
        }
    }

    private fun setupLaterButton() {
        binding?.laterButton?.setOnClickListener { handleCloseClick() }
    }

    /**
     * The view model records the later press, which resets the service's show count and starts its
     * cooldown, before the sheet is dismissed.
     */
    fun handleCloseClick() {
        viewModel.onClose()
        dismissSafely()
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.setHasFixedSize(true)
        binding?.recyclerView?.adapter = adapter
        // Nested scrolling is off, so the list does not pass its scrolls to the bottom sheet
        // behaviour.
        binding?.recyclerView?.isNestedScrollingEnabled = false
    }

    private fun configureBottomSheet(dialog: DialogInterface) {
        // This cast holds because onCreateDialog always returns a BottomSheetDialog.
        val bottomSheetDialog = dialog as BottomSheetDialog
        (bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet))?.let { layout ->
            behavior = BottomSheetBehavior.from(layout)
            behavior.isFitToContents = true
            behavior.isHideable = false
            behavior.skipCollapsed = false
            // The peek height equals the screen height, for example 2400 px on a 2400 px tall
            // display. Because the sheet can be neither hidden nor collapsed below that height, it
            // stays fully shown.
            behavior.peekHeight = resources.displayMetrics.heightPixels
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The view is only redrawn on rotation. Nothing is rebound or re-inflated.
        view?.invalidate()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet container is looked up once the dialog is shown, after the fragment's view has
        // been placed inside it.
        dialog.setOnShowListener { dialogInterface -> configureBottomSheet(dialogInterface) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_fragment_incentive_connection, container, false)
        // Id of the first required child view found missing, reported in the exception below
        var missingId = R.id.connectionButtonsContainer
        // The checks run in a fixed order. The guidelines are looked up but are not required. For
        // example, if the recycler view is missing, missingId is left at incentiveRecyclerView and
        // the exception below names it.
        if (ViewFinder.findChildViewById<FrameLayout>(R.id.connectionButtonsContainer, view) != null) {
            ViewFinder.findChildViewById<Guideline>(R.id.incentiveGuideline, view)
            ViewFinder.findChildViewById<Guideline>(R.id.incentiveGuidelineLeft, view)
            ViewFinder.findChildViewById<Guideline>(R.id.incentiveGuidelineRight, view)
            missingId = R.id.incentiveHeaderImageView
            if (ViewFinder.findChildViewById<ImageView>(R.id.incentiveHeaderImageView, view) != null) {
                missingId = R.id.incentiveHeaderView
                if (ViewFinder.findChildViewById<View>(R.id.incentiveHeaderView, view) != null) {
                    missingId = R.id.incentiveLaterButton
                    val laterButton = ViewFinder.findChildViewById<Button>(R.id.incentiveLaterButton, view)
                    if (laterButton != null) {
                        missingId = R.id.incentiveRecyclerView
                        val recyclerView = ViewFinder.findChildViewById<RecyclerView>(R.id.incentiveRecyclerView, view)
                        if (recyclerView != null) {
                            missingId = R.id.incentiveTitleTextView
                            val titleTextView = ViewFinder.findChildViewById<TextView>(R.id.incentiveTitleTextView, view)
                            if (titleTextView != null) {
                                // A layout whose root is not a ConstraintLayout would fail here
                                // with a ClassCastException.
                                val rootLayout = view as ConstraintLayout
                                this.binding = IncentiveConnectionBinding(rootLayout, laterButton, recyclerView, titleTextView)
                                return rootLayout
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // Detaching the adapter stops the destroyed RecyclerView from staying tied to the adapter,
        // which outlives the view.
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding already exists from onCreateView. bindContent sends a new screen-view event
        // on every view creation, including recreation.
        bindContent()
        setupRecyclerView()
        setupConnectionButtons()
        setupLaterButton()
    }

    companion object
}
