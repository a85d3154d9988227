/*
 * Shows the profile-deletion web page at the view model's URI. Any intercepted redirect is treated
 * as completed deletion, and the code is not used. The activity finishes with RESULT_OK when the
 * view model reports success.
 */
package com.sydarix.qub.connect.presentation

import android.net.Uri
import android.os.Bundle
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.DeleteProfileViewModel

class DeleteProfileActivity : AuthenticationActivity() {
    
    private val viewModel: DeleteProfileViewModel by viewModel()
    
    override fun observeResult() {
        viewModel.result.observe(this) { success ->
            if (success) {
                setResult(RESULT_OK)
                finish()
            }
        }
    }
    
    override fun getTargetUri(): Uri? {
        return viewModel.buildUri()
    }
    
    /** The deletion page redirects back once the profile is deleted. */
    override fun submitDeviceInfo(deviceId: String?) {
        viewModel.onProfileDeleted()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after the base onCreate, so the page has already started loading and the result
        // observer is registered.
        viewModel.load()
    }
}
