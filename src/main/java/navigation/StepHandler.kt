/*
 * Carries out a StepData according to its type: it opens an external URL, navigates through the
 * NavController, starts media playback, or opens the app's notification settings. Playback either
 * goes straight to startContent or, when the arguments flag ads, first shows a video ad that calls
 * startContent as its callback. Step types not listed here do nothing.
 */
package navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.player.viewmodel.PlayerSharedViewModel
import ads2.VideoAdDialogLauncher
import ads2.VideoAdParameters
import com.sydarix.qub.common.media.dto.MediaItem2
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.BaseMainActivity
import com.sydarix.qub.toolbox.multicontent.navigation.StepType
import com.sydarix.qub.toolbox.openUrl as openUrlFromMedia
import androidx.navigation.NavController

/**
 * Does nothing when either the context or the URL is null.
 */
private fun openUrl(url: String?, context: Context?) {
    if (context != null && url != null) {
        openUrlFromMedia(context, url)
    }
}

fun handleStep(
    stepData: StepData,
    activity: FragmentActivity?,
    playerViewModel: PlayerSharedViewModel?,
    navController: NavController,
    contentDto: ContentDto?
) {
    when (stepData.getType()) {
        // Falls back to the generic URL opener when not hosted in BaseMainActivity
        StepType.EXTERNAL -> (stepData.getAction() as? StepArguments.ExternalStepArguments)?.let {
            (activity as? BaseMainActivity)?.openUri(Uri.parse(it.url)) ?: run { openUrl (it.url, activity) }
        }

        StepType.NAVIGATE -> navController.navigate(stepData.getDestination())
        // A PLAY step whose arguments are not MediaTrackStepArguments is ignored.
        StepType.PLAY -> (stepData.getAction() as? StepArguments.MediaTrackStepArguments)?.let { arg ->
            if (arg.isHasAds) {
                playGated(arg, activity, playerViewModel, contentDto)
            } else startContent(arg.mediaTrack, playerViewModel, contentDto)
        }

        // The settings screen is scoped to this app by package name, and nothing is started when
        // the activity is null.
        StepType.NOTIFICATIONS_SETTINGS -> Intent("android.settings.APP_NOTIFICATION_SETTINGS").apply {
            putExtra("android.provider.extra.APP_PACKAGE", activity?.packageName)
        }.run { activity?.startActivity(this) }

        else -> {
        }
    }
}

private fun startContent(
    mediaItem: MediaItem2?,
    playerViewModel: PlayerSharedViewModel?,
    contentDto: ContentDto?
) {
    // A null media item starts nothing; otherwise the item plays as a one-item queue keyed by its
    // uuid, and the following tracks are then set from the content.
    mediaItem?.apply {
        playerViewModel?.play(listOf(this), this.uuid)
        playerViewModel?.setNextTracks(this, contentDto)
    }
}

private fun playGated(
    arg: StepArguments.MediaTrackStepArguments,
    activity: FragmentActivity?,
    playerViewModel: PlayerSharedViewModel?,
    contentDto: ContentDto?
) {
    // Playback is deferred to the callback passed to the ad launcher.
    VideoAdDialogLauncher.showVideoAd(
        activity,
        VideoAdParameters(arg.slug, arg.typologyEnum, arg.adUnit),
        fun() { startContent(arg.mediaTrack, playerViewModel, contentDto) }
    )
}
