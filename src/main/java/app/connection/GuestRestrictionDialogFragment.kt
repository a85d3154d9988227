/*
 * Base dialog that shows an icon and a message above a child connection-buttons fragment supplied
 * by subclasses. onCreateDialog inflates and fills the binding, then wires the child's callbacks
 * so the child can dismiss this dialog or make it non-cancelable. Finally it wraps the layout in
 * an AlertDialog. Subclasses only choose the child, through createButtonsFragment.
 */
package app.connection

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import com.nurun.tva_sports.R
import com.nurun.tva_sports.databinding.DialogGuestRestrictionBinding
import ui.ext.dismissSafely

abstract class GuestRestrictionDialogFragment(
    @DrawableRes private val iconResId: Int,
    @StringRes private val messageResId: Int
) : DialogFragment() {
    /**
     * Set in onCreateDialog and cleared in onDestroyView, so it is null outside that span.
     */
    var binding: DialogGuestRestrictionBinding? = null
        private set

    abstract fun createButtonsFragment(): ConnectionFragment2

    /**
     * Returns the binding built in onCreateDialog, which DialogFragment calls before onCreateView
     * when the fragment is shown as a dialog.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = binding?.root

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogGuestRestrictionBinding.inflate(LayoutInflater.from(context))
        binding?.dialogGuestRestrictionImageView?.setImageResource(iconResId)
        binding?.dialogGuestRestrictionTitleTextView?.text = context?.getText(messageResId)

        val callbacks = object : ConnectionDialogCallback {
            override fun onDialogDismissed() {
                dismissSafely()
            }

            override fun onCancellationDisabled() {
                isCancelable = false
            }
        }

        // After recreation, the child manager has already restored the buttons fragment. In that
        // case it is reused and only its callbacks are rebound to this instance; adding it again
        // would stack a second copy.
        val existingFragment =
            childFragmentManager.findFragmentById(R.id.connectionButtonsContainer) as? ConnectionFragment2
        val connectionFragment = existingFragment ?: createButtonsFragment()
        // Bound before any new transaction is committed; the commit runs asynchronously, so the child
        // starts later.
        connectionFragment.setOnConnectionButtonClickListener(callbacks)
        if (existingFragment == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.connectionButtonsContainer, connectionFragment, null)
                .commit()
        }

        return AlertDialog.Builder(activity, R.style.PopupDialog)
            .setView(binding?.root)
            .create()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object
}
