/*
 * Opens either the connect page or, when the IS_REGISTER extra is true, the register page; the
 * view model builds both from the additional params. When the base class intercepts a redirect,
 * the SIM codes from getSimInfo go to the view model together with the code. The activity closes
 * with RESULT_OK once the view model reports success.
 */
package com.sydarix.qub.connect.presentation

import android.content.Context
import android.net.Uri
import android.telephony.TelephonyManager
import app.config3.readConnectConfig
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.prefs.SettingsStore
import app.userinfo.getSimInfo
import viewmodel.ConnectViewModel

class ConnectActivity : AuthenticationActivity() {
    
    private val viewModel: ConnectViewModel by viewModel()
    private val service: SettingsStore by inject()
    
    override fun observeResult() {
        // A false result is ignored, so the activity stays open on the web page.
        viewModel.result.observe(this) { success ->
            if (success) {
                setResult(RESULT_OK)
                finish()
            }
        }
    }
    
    override fun getTargetUri(): Uri? {
        return if (isRegisterFlow()) {
            buildRedirectUri()
        } else {
            buildConnectUri()
        }
    }
    
    override fun submitDeviceInfo(deviceId: String?) {
        val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val simInfo = getSimInfo(telephonyManager)
        
        // SIM entries that getSimInfo does not return are sent as empty strings.
        viewModel.submitDeviceInfo(
            deviceId = deviceId,
            mcc = simInfo["MOBILE_COUNTRY_CODE"] ?: "",
            mnc = simInfo["MOBILE_NETWORK_CODE"] ?: "",
            operatorName = simInfo["MOBILE_NETWORK_NAME"] ?: ""
        )
    }
    
    private fun buildConnectUri(): Uri {
        return Uri.parse(viewModel.buildUrl(getAdditionalParams()))
    }
    
    private fun buildRedirectUri(): Uri {
        val url = viewModel.buildUrl(getAdditionalParams())
        // Every occurrence of the configured auth endpoint in the built URL is replaced by the
        // register endpoint.
        val updatedUrl = url?.replace(
            service.readConnectConfig().authEndpoint,
            service.readConnectConfig().registerEndpoint
        )
        return Uri.parse(updatedUrl)
    }
    
    private fun isRegisterFlow(): Boolean {
        // Defaults to the connect flow when the extra is absent.
        return intent?.getBooleanExtra("IS_REGISTER", false) ?: false
    }
    
    companion object
}
