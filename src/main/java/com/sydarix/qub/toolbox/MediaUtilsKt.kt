/*
 * Top-level helpers shared across screens cover view binding and visibility, number and string
 * formatting, mapping DTO types to resource ids, error display and URL opening. Most mapping
 * functions pick a resource by testing a DTO's type and fall back to a default for null or unknown
 * types, so a new DTO subtype takes the fallback unless it gets its own branch. Error reporting
 * runs through getErrorMessage, which showErrorToast uses and showErrorIfNotHandled reaches only
 * after checking the event's handled flag.
 */
package com.sydarix.qub.toolbox

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.ActionBar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import channel.ChannelController
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.TelraFenDto
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.MediaItem2
import com.sydarix.qub.common.media.dto.PermissionDetailsDto
import com.sydarix.qub.common.media.dto.SourceImageFormat
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.DeviceTypeEnum
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.nurun.tva_sports.R
import app.dialog.OtherDeviceDialogModel
import app.dialog.PlaybackDialogModel
import app.errors.MessageException
import app.content3.IxteViaDto
import java.text.NumberFormat
import java.util.Locale

/**
 * Returns the opposite of the bar's current state: GONE while the bar is showing, VISIBLE while it
 * is hidden.
 */
fun ActionBar.actionBarVisibility(): Int =
    if (isShowing) {
        View.GONE
    } else {
        View.VISIBLE
    }

/**
 * A null receiver makes this a no-op. Null, empty or whitespace-only text hides the view instead
 * of showing blank text, as INVISIBLE to keep its layout space or GONE otherwise.
 */
fun TextView?.bindText(text: String?, keepSpaceWhenGone: Boolean = false) {
    if (text.isNullOrBlank()) {
        this?.visibility = if (keepSpaceWhenGone) View.INVISIBLE else View.GONE
    } else {
        this?.text = text
        this?.visibility = View.VISIBLE
    }
}

/**
 * Joins entries as key=value pairs separated by '&' and strips the trailing separator, so a=1 and
 * b=2 give "a=1&b=2" in HashMap iteration order. An empty map gives an empty string, and keys and
 * values are appended as given.
 */
fun toQueryString(parameters: HashMap<String, String>): String {
    val stringBuilder = StringBuilder()
    parameters.entries.forEach {
        stringBuilder.append(it.key).append("=").append(it.value).append("&")
    }
    return stringBuilder.toString().removeSuffix("&")
}

fun MediaItem2?.getPlaybackInfo(
    shouldShow: Boolean,
    deviceTypeEnum: DeviceTypeEnum
): PlaybackDialogModel? {
    // Only the two video types get a dialog model; anything else, including null, yields null.
    if (this !is VideoStreamDto && this !is VideoDto)
        return null

    // The cast relies on both video types being ContentDto. The dialog message is null when no
    // permission details exist for the device type.
    return createMultiDeviceInfo((this as ContentDto).currentPermissionDetails(deviceTypeEnum), shouldShow)
}

private fun createMultiDeviceInfo(detailsDto: PermissionDetailsDto?, shouldShow: Boolean) =
    OtherDeviceDialogModel(
        shouldShow,
        detailsDto?.multiDeviceWarningMessage
    )

/**
 * Formats with Canadian French grouping conventions whatever the device locale is.
 */
fun Long.formatNumber(): String =
    NumberFormat.getInstance(Locale.CANADA_FRENCH).format(this)

/**
 * Returns null for a fully transparent color such as 0x00FFFFFF, so callers can treat an
 * alpha-zero resource as unset.
 */
fun resolveColorOrNull(context: Context, @ColorRes id: Int): Int? =
    context.getColor(id).takeIf { Color.alpha(it) != 0 }

/**
 * The ellipsis goes after the kept characters, so the result can be one character longer than
 * length: "abcdef" with 3 gives "abc…". A negative length makes take throw.
 */
fun truncateWithEllipsis(text: String, length: Int): String =
    if (text.length > length)
        text.take(length) + "…"
    else
        text

/**
 * A null error falls into the generic branch, and a null context yields a null message.
 */
private fun getErrorMessage(context: Context?, error: Exception?): String? =
    when (error) {
        is MessageException -> context?.getString(R.string.no_network_connection_error)
        else -> context?.getString(R.string.generic_server_error)
    }

/**
 * Resource-id counterpart of getErrorMessage with the same mapping, for callers that resolve the
 * string themselves.
 */
fun getErrorStringRes(error: Exception?): Int =
    when (error) {
        is MessageException -> R.string.no_network_connection_error
        else -> R.string.generic_server_error
    }

fun getSourceImageFormat(familyType: FamilyTypeEnum): SourceImageFormat {
    return when (familyType) {
        // These five families use the BLACK format and every other family uses WHITE.
        FamilyTypeEnum.UNIVERSEL,
        FamilyTypeEnum.JDM,
        FamilyTypeEnum.JDQ,
        FamilyTypeEnum.TVANOUVELLES,
        FamilyTypeEnum.TVASPORTS -> SourceImageFormat.BLACK
        else -> SourceImageFormat.WHITE
    }
}

/**
 * TelraFenDto parents get the audio show palette, and any other parent, including null, gets the
 * video parent one. The next two functions follow the same split.
 */
fun getBackgroundColorRes(parentDto: IxteViaDto?): Int =
    when (parentDto) {
        is TelraFenDto -> R.color.audio_show_background_color
        else -> R.color.video_parent_background_color
    }

fun getOrchestratedColorRes(parentDto: IxteViaDto?): Int =
    when (parentDto) {
        is TelraFenDto -> R.color.audio_show_orchestrated_content
        else -> R.color.video_parent_orchestrated_content
    }

fun getAutomaticColorRes(parentDto: IxteViaDto?): Int =
    when (parentDto) {
        is TelraFenDto -> R.color.audio_show_automatic_content
        else -> R.color.video_parent_automatic_content
    }

/**
 * Both video types share the video placeholder, while null and other items get the app
 * placeholder.
 */
@DrawableRes
fun MediaItem2?.getTrackPlaceholderRes(): Int =
    when (this) {
        is VideoDto,
        is VideoStreamDto -> R.drawable.placeholder_video
        is AudioDto -> R.drawable.placeholder_podcast
        else -> R.drawable.placeholder_app
    }

@DrawableRes
fun getParentPlaceholderRes(parentDto: IxteViaDto?): Int =
    when (parentDto) {
        is VideoParentDto -> R.drawable.placeholder_video
        is TelraFenDto -> R.drawable.placeholder_podcast
        else -> R.drawable.placeholder_app
    }

/**
 * Converts a pixel width to dp by dividing by screen density, then scales by ratio: width 300 at
 * density 2 with ratio 3 gives 150 × 3 = 450.
 */
fun computeRatioSize(context: Context, width: Float, ratio: Int = 3) =
    (width / context.resources.displayMetrics.density * ratio).toInt()

fun showErrorIfNotHandled(
    context: Context?,
    event: Event2<out Exception?>
) {
    // The flag is checked first so that an event already consumed elsewhere shows no toast.
    if (!event.hasBeenHandled) {
        showErrorToast(context, event.getContentIfNotHandled())
    }
}

fun showErrorToast(context: Context?, error: Exception?) {
    Toast.makeText(context, getErrorMessage(context, error), Toast.LENGTH_LONG).show()
}

fun applyPermissionGroups(
    mediaTrack: MediaItem2?,
    channelController: ChannelController?
) {
    // The type test smart-casts mediaTrack so its permissionGroups and owner can be read, and the
    // controller supplies its own ownerId. Other tracks or a null controller register nothing.
    if ((mediaTrack is VideoDto || mediaTrack is VideoStreamDto) && channelController != null) {
        channelController.addChannels(
            mediaTrack.permissionGroups,
            mediaTrack.owner,
            channelController.ownerId
        )
    }
}

/**
 * False for null and for any content that is not a FeedDto.
 */
fun ContentDto?.hasStickyContent() = (this as? FeedDto)?.hasStickyContent ?: false

fun ImageView?.loadImage(
    url: String?,
    @DrawableRes placeholder: Int? = R.drawable.placeholder_app
) {
    // The placeholder defaults to the app placeholder unless the caller passes another one or
    // null.
    loadImageWithDefaults(this, placeholder, url)
}

fun openUrl(context: Context, url: String) {
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        var surl = Uri.parse(url)
        if (!url.startsWith("http://") && !url.startsWith("https://"))
            surl = Uri.parse("https://$url")

        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, surl))
        } catch (e2: ActivityNotFoundException) {
            // No installed app can open this URL either, so nothing is opened.
        }
    }
}

/**
 * Delivers only the first value: the wrapper forwards it and then removes itself, so later changes
 * are not seen.
 */
fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(t: T) {
            observer.onChanged(t)
            // Inside the anonymous object, this is the wrapper, which is the observer that was
            // registered with observe.
            removeObserver(this)
        }
    })
}
