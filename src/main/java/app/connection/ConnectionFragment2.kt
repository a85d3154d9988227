/*
 * A base fragment that wires an optional title, progress bar and three connection buttons, all
 * supplied by subclasses, to a Koin-injected view model and intent factory. The tertiary and
 * primary buttons each start an activity with request code 100, and onActivityResult then either
 * hides the buttons and redirects, or restores them and may show a dialog. The secondary button
 * starts a guest login instead. Any emission from the view model's login state goes to
 * onConnectionRequested, which hands off to the registered callback or navigates. Call
 * setOnConnectionButtonClickListener before any taps, or the tracking calls receive null events
 * and no callback runs.
 */
package app.connection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.sydarix.qub.toolbox.ConnectionNavDirections
import com.nurun.tva_sports.R
import exclusivecontent.MessageDialogFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.analytics.ConnectionAnalytics

/**
 * fromConnectScreen selects the home direction used after connecting and, together with
 * isVisitorFeatureEnabled, decides whether the secondary button shows. isRegisterDisplayed is the
 * default answer of isRegisterAvailable.
 */
abstract class ConnectionFragment2(
    private val fromConnectScreen: Boolean = false,
    private val isRegisterDisplayed: Boolean = true
) : Fragment() {
    val viewModel: ConnectionButtonsViewModel by viewModel()
    abstract val progressBar: ProgressBar?
    private var connectionData: ConnectionAnalytics? = null
    /**
     * When this is null, onConnectionRequested falls back to navigateAfterConnection.
     */
    private var buttonClickListener: ConnectionDialogCallback? = null

    abstract val tertiaryButton: Button?
    abstract val secondaryButton: Button?
    abstract val primaryButton: Button?
    abstract val titleView: TextView?
    private val intentHelper by inject<ConnectIntentFactory>()

    open fun isReady() = true
    /**
     * These colour getters return 0 when the fragment has no context, and 0 as a colour int is
     * fully transparent.
     */
    open fun getNoGuestBackgroundColor() =
        context?.getColor(R.color.connection_register_button_without_guest_background_color) ?: 0
    open fun getNoGuestTextColor() =
        context?.getColor(R.color.connection_register_button_without_guest_text_color) ?: 0
    open fun getLoginTextColor() = context?.getColor(R.color.connection_login_button_text_color) ?: 0
    open fun isRegisterAvailable(): Boolean {
        return isRegisterDisplayed
    }
    /**
     * Each call replaces both fields, so leaving out connectionData clears any earlier analytics
     * data to null.
     */
    fun setOnConnectionButtonClickListener(
        connectionButtonClickListener: ConnectionDialogCallback,
        connectionData: ConnectionAnalytics? = null
    ) {
        buttonClickListener = connectionButtonClickListener
        this.connectionData = connectionData
    }

    fun showAlertDialog(
        @StringRes title: Int = 0,
        @StringRes message: Int
    ) {
        // parentFragmentManager throws IllegalStateException if the fragment is not attached, so
        // call this only while attached.
        MessageDialogFragment.create(
            messageRes = message,
            positiveButtonTextRes = android.R.string.ok,
            titleRes = title
        ).show(parentFragmentManager, "ComposeDialogFragment")
    }

    /**
     * Login and register both launch with request code 100, so only RESULT_OK on 100 counts as
     * success. A failed result code 120, 130 or 110 shows an error dialog; any other result only
     * restores the buttons.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) { // Success
            // The buttons stay hidden with the progress bar showing, since only refreshButtons
            // brings them back.
            viewModel.redirectToConnect(findNavController())
            buttonClickListener?.onCancellationDisabled()
            hideButtons()
        } else {
            if (resultCode == 120 || resultCode == 130) { // Not subscribed
                refreshButtons()
                showAlertDialog(
                    R.string.not_subscribed_login_error_dialog_title,
                    R.string.not_subscribed_login_error_dialog_message
                )
            } else if (resultCode == 110) { // Login error
                refreshButtons()
                showAlertDialog(message = R.string.generic_login_error_dialog_message)
            } else {
                refreshButtons()
            }
        }
    }

    open fun navigateAfterConnection() {
        val nav = findNavController()
        // A pending navigation handle on the view model takes precedence. Only without one does
        // fromConnectScreen choose between the two home directions.
        viewModel.connectionNavHandle?.let { args ->
            nav.navigate(args.destination.id, args.arguments)
        } ?: kotlin.run {
            nav.navigate(
                if (fromConnectScreen) ConnectionNavDirections.toHomeFromConnection()
                else ConnectionNavDirections.toHomeFromEmbeddedConnection()
            )
        }
    }

    open fun onConnectionRequested() {
        // Navigation also runs if onDialogDismissed itself yields null, because the Elvis operator
        // checks the call's result.
        buttonClickListener?.onDialogDismissed() ?: kotlin.run {
            navigateAfterConnection()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Analytics events are reset before the click listeners that track them are bound.
        viewModel.resetAnalyticsEvents()
        // Both steps read isRegisterButtonVisible, so the view model flag must be available here.
        adjustButtonWidth()
        updateButtonColors()

        bindTertiaryButton()
        bindPrimaryButton()
        bindSecondaryButton()

        observeViewModelState()
    }

    private fun observeViewModelState() {
        // The emitted value is ignored. LiveData delivers its latest value to a new observer, so a
        // recreated view calls onConnectionRequested again if the state was already set.
        viewModel.loginStateLiveData.observe(viewLifecycleOwner) {
            onConnectionRequested()
        }
    }

    private fun bindSecondaryButton() {
        secondaryButton?.setOnClickListener {
            // Disabling stops repeated taps from calling guestLogin again. Only
            // refreshButtons re-enables it.
            secondaryButton?.isEnabled = false
            hideButtons()
            viewModel.guestLogin()
        }
    }

    private fun bindTertiaryButton() {
        tertiaryButton?.setOnClickListener {
            // The tertiary button starts the login flow and reports loginEvent through
            // trackPrimaryAction. If loginIntent returns null, no activity starts and the button
            // stays disabled.
            viewModel.trackPrimaryAction(connectionData?.loginEvent)
            tertiaryButton?.isEnabled = false
            intentHelper.loginIntent(context)?.let { startActivityForResult(it, 100) }
        }
    }

    private fun bindPrimaryButton() {
        primaryButton?.setOnClickListener {
            // The primary button starts the register flow and reports registerEvent through
            // trackSecondaryAction.
            viewModel.trackSecondaryAction(connectionData?.registerEvent)
            primaryButton?.isEnabled = false
            intentHelper.registerIntent(context)?.let { startActivityForResult(it, 100) }
        }
    }


    /**
     * Both conditions must hold. For example, fromConnectScreen true with the visitor feature off
     * gives false, which hides the secondary button and narrows the primary one.
     */
    private fun isRegisterButtonVisible() = fromConnectScreen && viewModel.isVisitorFeatureEnabled

    private fun adjustButtonWidth() {
        if (!isRegisterButtonVisible()) {
            // Replacing MATCH-style widths with WRAP_CONTENT needs explicit padding so the button
            // keeps a usable touch size.
            primaryButton?.apply {
                layoutParams = layoutParams.apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                val horizontalSpace = resources.getDimensionPixelSize(R.dimen.fourty_spacing)
                val verticalSpace = resources.getDimensionPixelSize(R.dimen.small_spacing)
                setPadding(horizontalSpace, verticalSpace, horizontalSpace, verticalSpace)
            }
        }
    }

    private fun updateButtonColors() {
        // The register colours apply only in the guest layout. Otherwise the overridable getters
        // supply the colours, so subclasses can restyle the no-guest case.
        if (isRegisterButtonVisible()) {
            (secondaryButton)?.visibility = VISIBLE
            (primaryButton?.background)?.setTint(
                context?.getColor(R.color.connection_register_button_background_color) ?: 0
            )
            primaryButton?.setTextColor(
                context?.getColor(R.color.connection_register_button_text_color) ?: 0
            )
        } else {
            (secondaryButton)?.visibility = GONE
            (primaryButton?.background)?.setTint(getNoGuestBackgroundColor())
            primaryButton?.setTextColor(getNoGuestTextColor())
            tertiaryButton?.setTextColor(getLoginTextColor())
        }
    }

    private fun refreshButtons() {
        // This restores the idle state after a failed or cancelled result. The title depends on
        // isReady, and buttons that are unavailable stay GONE.
        titleView?.visibility = if (isReady()) VISIBLE else GONE
        tertiaryButton?.visibility = VISIBLE
        primaryButton?.visibility = if (isRegisterAvailable()) VISIBLE else GONE
        secondaryButton?.visibility = if (isRegisterButtonVisible()) VISIBLE else GONE
        tertiaryButton?.isEnabled = true
        primaryButton?.isEnabled = true
        secondaryButton?.isEnabled = true
        progressBar?.visibility = GONE
    }

    private fun hideButtons() {
        // INVISIBLE keeps each view's layout space, so the progress bar appears without the layout
        // shifting. Buttons that are unavailable remain GONE.
        titleView?.visibility = INVISIBLE
        tertiaryButton?.visibility = INVISIBLE
        primaryButton?.visibility = if (isRegisterAvailable()) INVISIBLE else GONE
        secondaryButton?.visibility = if (isRegisterButtonVisible()) INVISIBLE else GONE
        progressBar?.visibility = VISIBLE
    }
}
