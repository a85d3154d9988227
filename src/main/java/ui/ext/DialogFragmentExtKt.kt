package ui.ext

import androidx.fragment.app.DialogFragment

fun DialogFragment.dismissSafely() {
    // Skips dialogs not attached to a host; a failed dismiss is only logged.
    if (isAdded) {
        try {
            dismiss()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
