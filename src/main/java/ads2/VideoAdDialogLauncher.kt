/*
 * Opens the video ad dialog on the given activity and runs the given function once the ad dialog
 * is dismissed.
 */
package ads2

import androidx.fragment.app.FragmentActivity

object VideoAdDialogLauncher {

    fun showVideoAd(
        activity: FragmentActivity?,
        params: VideoAdParameters,
        function: () -> Unit
    ) {
        val videoAdEventListener = object : VideoAdEventListener {
            override fun onAdStarted() {}

            override fun onDismissed() {
                function.invoke()
            }
        }
        // With a null activity no dialog is shown and the function is never invoked.
        activity?.let {
            VideoAdDialogFragment.newInstance(
                videoAdEventListener,
                params
            ).show(it.supportFragmentManager, "PubVideoDialogFragment")
        }
    }
}
