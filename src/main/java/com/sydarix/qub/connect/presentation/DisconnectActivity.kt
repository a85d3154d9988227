/*
 * Shows the disconnect web page at the view model's URI and calls disconnect when a redirect is
 * intercepted. The activity finishes with RESULT_OK once the result is true.
 */
package com.sydarix.qub.connect.presentation

import android.net.Uri
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.DisconnectViewModel

class DisconnectActivity : AuthenticationActivity() {
    
    private val viewModel: DisconnectViewModel by viewModel()
    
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
    
    override fun submitDeviceInfo(deviceId: String?) {
        // The redirect's code is not used here.
        viewModel.disconnect()
    }
}
