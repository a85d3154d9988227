/*
 * A non-cancelable pop-up that tells the user a piece of content is locked and offers unlock,
 * user-status, help and back/close actions. Callers fill its public fields, usually through
 * `create`, before it is shown. `onCreateDialog` inflates the layout, stores the binding and runs
 * the setup steps, which copy those fields into the views. Each setup step hides a view whose text
 * is null or blank. Each click forwards to the single `listener`, which decides what the action
 * does.
 */
package exclusivecontent

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.sydarix.qub.common.media.dto.SourceImageFormat
import com.sydarix.qub.toolbox.loadImage
import com.nurun.tva_sports.R
import app.ui.utils.buildSvgUrl
import app.ui.utils.setVisible
import app.ui.binding.ExclusiveContentBinding
import util.ifNotBlank

open class ExclusiveContentDialog : DialogFragment() {

    init {
        // With this false, a back press or an outside touch does not dismiss the dialog, so it
        // closes only when listener code dismisses it.
        isCancelable = false
    }

    /**
     * Every click handler reads this at click time through a safe call, so a click while it is
     * null does nothing.
     */
    var listener: ExclusiveDialogListener? = null
    /**
     * Joined with `lockImageUrl` by `buildSvgUrl` to form the image address. `create` turns a null
     * value into an empty string.
     */
    var sourceBaseUrl: String = ""
    var lockImageUrl: String? = ""
    var lockImageFormat: SourceImageFormat = SourceImageFormat.BLACK
    var lockTitle: String? = ""
    var lockMessage: String? = ""
    var unlockButtonText: String? = ""
    var userStatusText: String? = ""
    var userStatusMessage: String? = ""
    var helpMessage: String? = ""
    /**
     * When true, only the back button is shown; when false, only the close button is shown.
     */
    var useBackButton: Boolean = true
    /**
     * Gates the two user-status views: they show only when this is true and their own text is not
     * blank.
     */
    var isGuest: Boolean = false

    /**
     * Null before `onCreateDialog` and after `onDestroyView`. Every setup step goes through
     * `binding?.`, so it does nothing while this is null.
     */
    var binding: ExclusiveContentBinding? = null
        private set

    private fun setupButtons() {
        binding?.apply {
            setViewVisible(exclusiveBackButton, useBackButton)
            setViewVisible(exclusiveCloseButton, !useBackButton)
            if (useBackButton) {
                exclusiveBackButton.setOnClickListener {
                    listener?.onClose()
                }
            } else {
                exclusiveCloseButton.setOnClickListener {
                    listener?.onBack()
                }
            }
        }
    }

    open fun bindLockContent() {
        binding?.apply {
            // The qualified `this` reads the dialog's field rather than any binding member of the
            // same name. The image is loaded only for a non-blank URL.
            this@ExclusiveContentDialog.lockImageUrl?.ifNotBlank { imageUrl ->
                loadImage(
                    this.exclusiveLockImageView,
                    R.drawable.placeholder_app,
                    buildSvgUrl(sourceBaseUrl, imageUrl, lockImageFormat)
                )
            }
            // Visibility follows the URL text alone, so a URL whose image fails to load still
            // leaves the view visible.
            exclusiveLockImageView.setVisibleIfNotBlank(lockImageUrl)
            exclusiveLockTitleTextView.text = lockTitle
            exclusiveLockTitleTextView.setVisibleIfNotBlank(lockTitle)
            exclusiveLockMessageView.text = lockMessage
            exclusiveLockMessageView.setVisibleIfNotBlank(lockMessage)
        }
    }

    private fun setupUnlockButton() {
        binding?.apply {
            exclusiveUnlockButton.text = unlockButtonText
            exclusiveUnlockButton.setVisibleIfNotBlank(unlockButtonText)

            // The listener is attached even when the button is hidden, so visibility alone
            // controls whether it can be clicked.
            exclusiveUnlockButton.setOnClickListener {
                listener?.onUnlock()
            }
        }
    }

    private fun setupUserStatus() {
        binding?.apply {
            exclusiveUserStatusTextView.text = this@ExclusiveContentDialog.userStatusText
            // For example, status text "Sign in" with `isGuest` false gives GONE, and the same
            // text with `isGuest` true gives VISIBLE.
            exclusiveUserStatusTextView.setVisibleIfNotBlank(this@ExclusiveContentDialog.userStatusText, isGuest)
            exclusiveUserStatusButton.text = this@ExclusiveContentDialog.userStatusMessage
            exclusiveUserStatusButton.setVisibleIfNotBlank(this@ExclusiveContentDialog.userStatusMessage, isGuest)
            exclusiveUserStatusButton.setOnClickListener {
                listener?.onUserStatus()
            }
        }
    }

    private fun setupHelpButton() {
        binding?.apply {
            exclusiveHelpButton.text = this@ExclusiveContentDialog.helpMessage
            exclusiveHelpButton.setVisibleIfNotBlank(this@ExclusiveContentDialog.helpMessage)
            exclusiveHelpButton.setOnClickListener {
                listener?.onHelp()
            }
        }
    }

    private fun setViewVisible(view: View, isVisible: Boolean) {
        with(view) {
            setVisible(isVisible)
        }
    }

    private fun View.setVisibleIfNotBlank(text: String?) {
        visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    /**
     * Blank text always hides the view. Non-blank text shows it only when `isGuest` is true.
     */
    private fun View.setVisibleIfNotBlank(text: String?, isGuest: Boolean) {
        visibility = if (text.isNullOrBlank()) View.GONE else if (isGuest) View.VISIBLE else View.GONE
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val factory = LayoutInflater.from(context)
        // The layout is inflated with no parent, so no parent layout params are applied. The root
        // is then handed to the `AlertDialog` as its whole view.
        val dialogView = factory.inflate(R.layout.exclusive_content_dialog_fragment, null, false)
        binding = ExclusiveContentBinding.bind(dialogView)

        // These steps must run after the `binding` assignment above, since each does nothing while
        // `binding` is null. They read the fields once here, so changes made after creation are
        // not reflected.
        setupButtons()
        bindLockContent()
        setupUnlockButton()
        setupUserStatus()
        setupHelpButton()

        val builder: AlertDialog.Builder = AlertDialog.Builder(activity, R.style.PopupDialog)
        builder.setView(binding?.root)
        return builder.create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared before the superclass call so the fragment does not keep its views after they
        // are destroyed.
        binding = null
        super.onDestroyView()
    }

    companion object ExclusiveContentDialogFactory {

        /**
         * Copies each argument onto a new dialog unchanged, except that a null `sourceBaseUrl`
         * becomes an empty string because that field is non-null.
         */
        @Suppress("LongParameterList")
        fun create(
            sourceBaseUrl: String?,
            lockImageUrl: String?,
            lockImageSourceImageFormat: SourceImageFormat,
            lockTitle: String?,
            lockMessage: String?,
            unlockButtonText: String?,
            userStatusText: String?,
            userStatusMessage: String?,
            helpMessage: String?,
            useBackButton: Boolean,
            isGuest: Boolean
        ): ExclusiveContentDialog {
            val dialog = ExclusiveContentDialog()
            dialog.sourceBaseUrl = sourceBaseUrl ?: ""
            dialog.lockImageUrl = lockImageUrl
            dialog.lockImageFormat = lockImageSourceImageFormat
            dialog.lockTitle = lockTitle
            dialog.lockMessage = lockMessage
            dialog.unlockButtonText = unlockButtonText
            dialog.userStatusText = userStatusText
            dialog.userStatusMessage = userStatusMessage
            dialog.helpMessage = helpMessage
            dialog.useBackButton = useBackButton
            dialog.isGuest = isGuest

            return dialog
        }
    }
}
