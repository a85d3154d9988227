/*
 * Observes navigationTarget for the fragment's view lifecycle and passes each event to
 * showErrorIfNotHandled.
 */
package com.sydarix.qub.toolbox

import androidx.fragment.app.Fragment

fun observeNavigationTarget(fragment: Fragment, viewModel: BaseViewModel) {
    viewModel.navigationTarget.observe(fragment.viewLifecycleOwner) { event ->
        val context = fragment.context
        showErrorIfNotHandled(context, event)
    }
}
