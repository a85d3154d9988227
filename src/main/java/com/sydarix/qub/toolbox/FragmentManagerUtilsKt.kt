/*
 * Closes each DialogFragment held directly by the activity's support fragment manager through
 * dismissSafely; dialogs under child fragment managers are not visited.
 */
package com.sydarix.qub.toolbox

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import ui.ext.dismissSafely

/**
 * Dismisses all registered dialog fragments.
 *
 */
fun FragmentActivity.dismissDialogs() {
    supportFragmentManager
        .fragments
        .filterIsInstance<DialogFragment>()
        .forEach { it.dismissSafely() }
}
