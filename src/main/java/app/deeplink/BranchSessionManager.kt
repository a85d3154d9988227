package app.deeplink

import android.app.Activity
import android.content.Intent
import io.branch.referral.g_2
import io.branch.referral.n_2
import io.branch.referral.q_2
import org.json.JSONObject

class BranchSessionManager {

    companion object {
    }

    private val branchCallback = g_2 { data, error -> processDeepLink(data, error) }
    /**
     * Only one listener is kept, and each start call replaces it.
     */
    private var listener: BranchSessionListener? = null

    private fun processDeepLink(data: JSONObject?, error: q_2?) {
        if (error == null) {
            // The path is delivered once, then the listener is cleared. Errors or a missing path
            // leave it set.
            data?.optString("\$android_deeplink_path", null)?.let {
                listener?.onDeepLinkReceived(it)
                listener = null
            }
        }
    }

    fun startSession(activity: Activity?, intent: Intent?, listener: BranchSessionListener?) {
        this.listener = listener
        activity?.let {
            with(n_2.v(it)) {
                this.c = branchCallback
                // A null intent or null data passes null here.
                this.d = intent?.data
                a()
            }
        }
    }

    fun startSessionWithoutIntent(activity: Activity?, listener: BranchSessionListener?) {
        this.listener = listener
        activity?.let {
            with(n_2.v(it)) {
                this.c = branchCallback
                this.b = true
                a()
            }
        }
    }
}
