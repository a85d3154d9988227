/*
 * Shows the region list as a full-screen dialog: onCreateDialog inflates a layout holding one
 * RecyclerView, wraps it in a binding and installs a RegionListAdapter. The adapter reports region
 * changes to the listener. The fragment itself only builds the view, scrolls to the current region
 * and, in onDestroyView, detaches the adapter so it stops observing. setListener must be called
 * before the dialog is created, because the adapter receives the listener only once.
 */
package app.region

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LinearRecyclerBinding
import com.nurun.tva_sports.R

class RegionDialogFragment(private val lifecycleOwner: LifecycleOwner) : DialogFragment() {

    private lateinit var adapter: RegionListAdapter
    /**
     * Read once, when setupRecyclerView builds the adapter, so a later change does not reach an
     * existing adapter.
     */
    private var listener: RegionSelectListener? = null

    companion object Factory {
        fun create(lifecycleOwner: LifecycleOwner): RegionDialogFragment = RegionDialogFragment(lifecycleOwner)
    }

    fun setListener(listener: RegionSelectListener) {
        this.listener = listener
    }

    private var binding: LinearRecyclerBinding? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.layout_recycler_view, null, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.layoutRecyclerView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.layoutRecyclerView)
            )
        binding = LinearRecyclerBinding(view as LinearLayout, recyclerView)
        binding?.setupRecyclerView()
        return AlertDialog.Builder(activity, R.style.PopupDialog)
            .setView(binding?.root)
            .create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns the view already built in onCreateDialog, or null if that has not run yet.
        return binding?.root
    }

    override fun onDestroyView() {
        // Clearing the adapter makes RecyclerView call its onDetachedFromRecyclerView, which
        // removes the LiveData observer before the binding is dropped.
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Applied after super.onStart, once the dialog has been shown, so the window fills the
            // screen in both directions.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    private fun LinearRecyclerBinding.setupRecyclerView() {
        recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@RegionDialogFragment.context)
            adapter = RegionListAdapter(lifecycleOwner, listener).also {
                this@RegionDialogFragment.adapter = it
            }
            // The index is never -1, because currentRegion always returns an enum value.
            scrollToPosition(this@RegionDialogFragment.adapter.getSelectedIndex())
        }
    }
}
