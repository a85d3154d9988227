/*
 * Decides whether content is locked for the current user and builds the lock dialog for it.
 * `isExclusiveContent` treats content as locked when it is not in teaser mode and the permission
 * checker rejects its permission groups. `createDialog` first ensures the content carries
 * permission details for the current device type, adding a default entry when none are found. It
 * then builds the dialog from those details and wires each button to dismiss the dialog and,
 * depending on the flag and the link, call the caller's listener. `sendMessage` posts the same
 * inputs to the message channel instead of building a dialog here.
 */
package exclusivecontent

import android.content.Context
import android.net.Uri
import permission.PermissionChecker
import com.sydarix.qub.common.media.dto.PermissionDetailsDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.getSourceImageFormat
import com.nurun.tva_sports.R
import ui.ext.dismissSafely
import library.LibraryFilter
import util.ifNotBlank
import app.deeplink.DeepLinkController
import app.session2.SessionRepository
import un.ExclusiveContentDialogListener
import app.config3.RemoteConfigSource
import app.dialog3.ExclusiveDialogMessage
import app.dialog3.MessageChannel

@Suppress("TooManyFunctions")
open class ExclusiveContentManager(
    val appHelper: LibraryFilter,
    val configService: RemoteConfigSource,
    private val permissionService: PermissionChecker,
    private val messagingService: MessageChannel,
    val authenticationService: SessionRepository
) : ExclusiveContentService {

    companion object ExclusiveContentManagerCompanion

    private fun createExclusiveDialog(
        contentDto: ContentDto?,
        shouldBackWhenPermissionDenied: Boolean,
        listener: ExclusiveContentDialogListener
    ): ExclusiveContentDialog? {
        // A null content or no details for this device gives no dialog.
        val permissionDetails = contentDto?.currentPermissionDetails(appHelper.getDeviceType())
        if (permissionDetails != null) {
            val dialog = createLockDialog(shouldBackWhenPermissionDenied, permissionDetails)
            dialog?.listener = object : ExclusiveDialogListener {
                override fun onUnlock() {
                    // Every callback starts by dismissing the dialog. Then, where it applies, it
                    // may call `onBack` on the caller's listener, and only after that does it pass
                    // the link on.
                    presentDialog(dialog)
                    notifyListener(listener, shouldGoBackForUrl(shouldBackWhenPermissionDenied, permissionDetails.unlockLink))
                    openUrl(listener, permissionDetails.unlockLink)
                }

                override fun onUserStatus() {
                    presentDialog(dialog)
                    notifyListener(listener, shouldGoBackForUrl(shouldBackWhenPermissionDenied, permissionDetails.userStatusMessageLink))
                    openUrl(listener, permissionDetails.userStatusMessageLink)
                }

                override fun onHelp() {
                    presentDialog(dialog)
                    // Unlike unlock and user status, help ignores what kind of link it has; the
                    // flag alone decides whether `onBack` is sent.
                    notifyListener(listener, shouldBackWhenPermissionDenied)
                    openUrl(listener, permissionDetails.helpLink)
                }

                override fun onBack() {
                    presentDialog(dialog)
                }

                override fun onClose() {
                    presentDialog(dialog)
                    notifyListener(listener, shouldBackWhenPermissionDenied)
                }
            }
            return dialog
        }
        return null
    }

    private fun presentDialog(dialog: ExclusiveContentDialog) {
        dialog.dismissSafely()
    }

    private fun notifyListener(listener: ExclusiveContentDialogListener, isReturnNeeded: Boolean) {
        if (isReturnNeeded) listener.onBack()
    }

    private fun openUrl(listener: ExclusiveContentDialogListener, link: String?) {
        // A null or blank link sends nothing to the listener.
        link?.ifNotBlank {
            listener.onLinkClicked(it)
        }
    }

    /**
     * Mutates `contentDto` in place. A blank permission id becomes "DEFAULT". A details object
     * holding only the localized default lock title is stored under that id and the device type's
     * value. Any other device entries in that group are kept, since the maps are copied before
     * being changed.
     */
    private fun ensurePermissionDetails(
        context: Context?,
        contentDto: ContentDto?
    ) {
        contentDto?.apply {
            if (permissionId.isNullOrBlank()) {
                permissionId = "DEFAULT"
            }

            val permissionInformationGroups = permissionInformationMap?.toMutableMap() ?: mutableMapOf()

            val permissionDetails = PermissionDetailsDto(
                lockTitle = context?.getString(R.string.exclusivity_default_lock_title)
            )

            val groupInformations = permissionInformationGroups[permissionId ?: ""]?.toMutableMap()
                ?: mutableMapOf<String, PermissionDetailsDto>()
            groupInformations[appHelper.getDeviceType().value] = permissionDetails

            permissionInformationGroups[permissionId ?: ""] = groupInformations

            permissionInformationMap = permissionInformationGroups
        }
    }

    /**
     * True only when the flag is set and the URL is null or not a local deep link. For example,
     * with the flag true, a local link gives false, so `onBack` is skipped.
     */
    private fun shouldGoBackForUrl(shouldBackWhenPermissionDenied: Boolean, url: String?) = shouldBackWhenPermissionDenied
            && (url == null || !DeepLinkController.isLocalLink(Uri.parse(url)))

    private fun checkPermissionGroups(permissionGroups: List<String>): Boolean {
        return permissionService.hasPermissions(permissionGroups)
    }

    override suspend fun sendMessage(
        contentDto: ContentDto?,
        shouldBackWhenPermissionDenied: Boolean,
    ) {
        // Only wraps the inputs in an `ExclusiveDialogMessage` and hands it to the channel; no
        // dialog is built here.
        messagingService.sendMessage(ExclusiveDialogMessage(contentDto, shouldBackWhenPermissionDenied))
    }

    override fun createDialog(
        context: Context?,
        contentDto: ContentDto?,
        shouldBackWhenPermissionDenied: Boolean,
        exclusiveContentDialogListener: ExclusiveContentDialogListener
    ): ExclusiveContentDialog? {
        val permissionDetails = contentDto?.currentPermissionDetails(appHelper.getDeviceType())
        // Missing details are filled in first, so the lookup inside `createExclusiveDialog` can
        // find the default entry. With null content, nothing is added and null is returned.
        if (permissionDetails == null) {
            this.ensurePermissionDetails(context, contentDto)
        }
        return createExclusiveDialog(
            contentDto,
            shouldBackWhenPermissionDenied,
            exclusiveContentDialogListener
        )
    }

    override fun isExclusiveContent(contentDto: ContentDto?): Boolean {
        return contentDto != null
            && !contentDto.teaserMode
            && !checkPermissionGroups(contentDto.permissionGroups)
    }

    /**
     * Open for subclasses. The dialog treats the user as a guest when the session token has
     * expired, and it takes the image base URL from the analytics config.
     */
    open fun createLockDialog(
        shouldBackWhenPermissionDenied: Boolean,
        dto: PermissionDetailsDto
    ): ExclusiveContentDialog = ExclusiveContentDialog.create(
        configService.analyticsConfig.baseUrl,
        dto.lockImage,
        getSourceImageFormat(appHelper.getFamilyType()),
        dto.lockTitle,
        dto.lockMessage,
        dto.unlockMessage,
        dto.userStatusText,
        dto.userStatusMessage,
        dto.helpMessage,
        shouldBackWhenPermissionDenied,
        authenticationService.isTokenExpired()
    )
}
