/*
 * Binds a progress layout's visibility to a Boolean LiveData, showing it for true and removing it
 * from the layout for false.
 */
package com.sydarix.qub.toolbox

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

fun observeProgressVisibility(
    lifecycleOwner: LifecycleOwner,
    viewModel: BaseViewModel,
    progressBarLayout: View,
    progressVisible: MutableLiveData<Boolean>? = null
) {
    // A LiveData passed in by the caller takes precedence over the view model's own
    // progressVisible.
    val progressLiveData = progressVisible ?: viewModel.progressVisible
    progressLiveData.observe(lifecycleOwner) { visible ->
        progressBarLayout.visibility =
            if (visible) View.VISIBLE
            else View.GONE
    }
}
