/*
 * Shows a bottom-sheet dialog listing actions for the content in its configuration. onCreateView
 * builds the view binding by hand and throws if either required child view is absent.
 * onViewCreated creates the adapter, observes the view model's item list, and only then hands the
 * configuration to the view model. A non-empty list hides the progress layout and fills the
 * adapter, while a null or empty list closes the sheet. A tapped row comes back through
 * onMenuItemSelected, which passes the item to the view model and dismisses the sheet.
 */
package app.moremenu

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BottomSheetFragmentMoreMenuBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import bottomsheet.BottomSheetFragment
import com.sydarix.qub.toolbox.moreMenu.MoreMenuItem
import com.nurun.tva_sports.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import ui.ext.dismissSafely
import util.ViewFinder

class MoreMenuFragment2(private val moreMenuConfiguration: MoreMenuConfiguration) : BottomSheetFragment(),
    MoreMenuItemListener,
    KoinComponent {

    /**
     * The view model is obtained through Koin; it receives the configuration and the chosen item,
     * and it supplies the item list.
     */
    private val viewModel: BaseUiStateFactory by viewModel()
    private var binding: BottomSheetFragmentMoreMenuBinding? = null
    private var adapter: MoreMenuAdapter? = null

    private fun setupAdapter() {
        // The adapter gets a numeric code rather than the enum: AUDIO content gives 5, and
        // unmapped typologies give 0.
        val typology = TypologyMapper.getTypologyCode(moreMenuConfiguration.contentDto.typology)
        adapter = MoreMenuAdapter(activity, typology, this)
        binding?.moreMenuRecyclerView?.adapter = adapter

    }

    private fun expandBottomSheet(dialog: Dialog, fragment: MoreMenuFragment2, dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialog as BottomSheetDialog
        // The behavior is created lazily by the dialog
        if (bottomSheetDialog.behavior == null) {
            bottomSheetDialog.behavior
        }
        val bottomSheetBehavior = bottomSheetDialog.behavior
        // The peek height equals the list's measured height, or 0 once the binding has been
        // cleared.
        bottomSheetBehavior.setPeekHeight(
            fragment.binding?.moreMenuRecyclerView?.measuredHeight ?: 0
        )
    }

    override fun onMenuItemSelected(moreMenuItem: MoreMenuItem) {
        viewModel.selectItem(moreMenuItem)
        dismissSafely()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.setOnShowListener { dialogInterface ->
            expandBottomSheet(dialog, this, dialogInterface)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_fragment_more_menu, container, false)
        // This tracks which ID to report if a lookup fails. It starts at the progress layout and
        // moves to the list once that is found, so a missing list names moreMenuRecyclerView in
        // the exception.
        var missingId = R.id.moreMenuProgressBarLayout
        val progressBarLayout = ViewFinder.findChildViewById(R.id.moreMenuProgressBarLayout, view) as LinearLayout?
        if (progressBarLayout != null) {
            missingId = R.id.moreMenuRecyclerView
            val recyclerView = ViewFinder.findChildViewById(R.id.moreMenuRecyclerView, view) as RecyclerView?
            if (recyclerView != null) {
                // The layout's root must be a ConstraintLayout; any other root type fails this
                // cast.
                val root = view as ConstraintLayout
                binding = BottomSheetFragmentMoreMenuBinding(
                    root,
                    progressBarLayout,
                    recyclerView
                )
                return root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // Detaching the adapter and dropping both references lets the view hierarchy be released
        // while the fragment object itself may live on.
        binding?.moreMenuRecyclerView?.adapter = null
        binding = null
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupAdapter()

        viewModel.menuItems().observe(viewLifecycleOwner, { menuItems ->
            if (!menuItems.isNullOrEmpty()) {
                binding?.moreMenuProgressBarLayout?.visibility = View.GONE
                adapter?.setItems(menuItems)
            } else {
                dismissSafely()
            }

        })

        // This is sent after the observer is attached, so list updates for this configuration
        // reach the live view.
        viewModel.setConfiguration(moreMenuConfiguration)
    }
}
