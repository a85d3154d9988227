/*
 * Receives the deep-link path once; BranchSessionManager then drops the listener.
 */
package app.deeplink

interface BranchSessionListener {
    fun onDeepLinkReceived(deepLink: String)
}
