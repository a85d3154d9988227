/*
 * Starts Branch sessions for an activity and hands the $android_deeplink_path from the session
 * callback to one listener. Both start methods replace the stored listener before init and share
 * one callback, so only the most recent listener is notified; a null activity stores the listener
 * but starts nothing.
 */
package app.deeplink

import android.app.Activity
import android.content.Intent
import io.branch.referral.Branch
import io.branch.referral.BranchError
import org.json.JSONObject

class BranchSessionManager {

    companion object {
    }

    private val branchCallback = Branch.BranchReferralInitListener { data, error -> processDeepLink(data, error) }
    private var listener: BranchSessionListener? = null

    private fun processDeepLink(data: JSONObject?, error: BranchError?) {
        if (error == null) {
            // An error or a missing path delivers nothing and keeps the listener.
            data?.optString("\$android_deeplink_path", null)?.let {
                listener?.onDeepLinkReceived(it)
                listener = null
            }
        }
    }

    fun startSession(activity: Activity?, intent: Intent?, listener: BranchSessionListener?) {
        this.listener = listener
        activity?.let {
            with(Branch.sessionBuilder(it)) {
                withCallback(branchCallback)
                withData(intent?.data)
                init()
            }
        }
    }

    fun startSessionWithoutIntent(activity: Activity?, listener: BranchSessionListener?) {
        this.listener = listener
        activity?.let {
            with(Branch.sessionBuilder(it)) {
                withCallback(branchCallback)
                ignoreIntent(true)
                init()
            }
        }
    }
}
