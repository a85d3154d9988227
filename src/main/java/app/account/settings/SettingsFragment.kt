package app.account.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.connection.ConnectIntentFactory
import app.connection.ConnectionFragment2
import app.navigation.actions.RefreshNavigationActions
import com.nurun.tva_sports.R
import com.sydarix.qub.toolbox.openUrl
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The account settings screen: the subclass inflates its layout and hands over its views, texts
 * and destinations; this class shows the guest or the signed-in state and wires the clicks.
 */
abstract class SettingsFragment : Fragment() {

    val viewModel: AccountSettingsViewModel by viewModel()
    private val connectIntentFactory by inject<ConnectIntentFactory>()

    /** Version code and name of the app, shown in the about section. */
    abstract val number: Int
    abstract val name: String

    /** Sign-in buttons shown to a guest. */
    abstract val createConnectionFragment: ConnectionFragment2

    /** Where a signed-in user who is no client goes to connect. */
    abstract val primaryAction: NavDirections

    /** Font size settings. */
    abstract val secondaryAction: NavDirections

    /** Where the screen goes once the profile is deleted. */
    abstract val redeemAction: NavDirections

    /** Message, button and title of the privileges dialog. */
    abstract val layoutId: Int
    abstract val titleId: Int
    abstract val iconId: Int

    /** The version label, filled from rewardUrl each time the version changes. */
    abstract val nameText: TextView?
    abstract val rewardUrl: String

    /** Package whose notification settings the notification row opens. */
    abstract val notificationPackage: String?

    abstract val rewardView: ConstraintLayout?
    abstract val actionView: ConstraintLayout?
    abstract val detailsView: ConstraintLayout?
    abstract val linkView: ConstraintLayout?
    abstract val optionsView: ConstraintLayout?
    abstract val accountView: ConstraintLayout?
    abstract val extraView: ConstraintLayout?
    abstract val switch: SwitchCompat?
    abstract val actionButton: Button?
    abstract val connectView: ConstraintLayout?
    abstract val hiddenView: ConstraintLayout?
    abstract val deleteView: ConstraintLayout?
    abstract val statusView: ConstraintLayout?
    abstract val titleText: TextView?
    abstract val subtitleText: TextView?
    abstract val connectedView: ConstraintLayout?
    abstract val disconnectedView: ConstraintLayout?
    abstract val pendingView: ConstraintLayout?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val guest = viewModel.isGuest()
        hiddenView?.isVisible = guest
        statusView?.isVisible = !guest
        disconnectedView?.isVisible = !guest
        connectedView?.isVisible = !guest && viewModel.isUsernameRequired
        pendingView?.isVisible = !guest && !viewModel.isUsernameRequired
        actionButton?.isVisible = !guest
        if (guest) {
            childFragmentManager.beginTransaction()
                .replace(R.id.connectionButtonsContainer, createConnectionFragment)
                .commit()
        }
        titleText?.text = viewModel.screenTitle
        subtitleText?.text = viewModel.displayName
        viewModel.versionLiveData.observe(viewLifecycleOwner) { nameText?.text = rewardUrl }
        viewModel.setVersionInfo("$name ($number)")

        optionsView?.setOnClickListener(IndexedClickListener(this, 0))
        actionButton?.setOnClickListener(IndexedClickListener(this, 1))
        detailsView?.setOnClickListener(IndexedClickListener(this, 2))
        connectView?.setOnClickListener(IndexedClickListener(this, 3))
        pendingView?.setOnClickListener(IndexedClickListener(this, 4))
        extraView?.setOnClickListener(IndexedClickListener(this, 5))
        nameText?.setOnClickListener(IndexedClickListener(this, 6))
        connectedView?.setOnClickListener(IndexedClickListener(this, 7))
        statusView?.setOnClickListener(IndexedClickListener(this, 8))
        rewardView?.setOnClickListener(IndexedClickListener(this, 9))
        linkView?.setOnClickListener(TaggedClickListener(notificationPackage, this))
        actionView?.setOnClickListener(TaggedClickListener(this, viewModel.helpUrl))
        accountView?.setOnClickListener(TaggedClickListener(this, viewModel.privacyPolicyUrl))
        deleteView?.setOnClickListener(TaggedClickListener(this, viewModel.termsOfUseUrl))
    }

    /**
     * Shows the continuous music setting on the switch and stores each change.
     */
    fun bindCompatSwitch() {
        switch?.isChecked = viewModel.isContinuousMusicEnabled
        switch?.setOnCheckedChangeListener { _, checked -> viewModel.setContinuousMusicEnabled(checked) }
    }

    /**
     * Back from the sign-out or profile-deletion web page: the session ends here too, then the
     * profile is shown again, in its guest state (and, after a deletion, with its snackbar).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            DISCONNECT_REQUEST_CODE -> {
                viewModel.disconnect()
                viewModel.redirect(findNavController())
                findNavController().navigate(RefreshNavigationActions.refreshProfileAction(false))
            }
            DELETE_PROFILE_REQUEST_CODE -> {
                viewModel.deleteProfile()
                findNavController().navigate(redeemAction)
            }
        }
    }

    private fun openLink(url: String) {
        if (url.isNotBlank()) {
            openUrl(requireContext(), url)
        }
    }

    companion object {
        private const val DISCONNECT_REQUEST_CODE = 140
        private const val DELETE_PROFILE_REQUEST_CODE = 150

        @JvmStatic
        fun onSecondaryButtonClick(fragment: SettingsFragment, view: View) {
            fragment.findNavController().navigate(fragment.secondaryAction)
        }

        @JvmStatic
        fun onDeleteClick(fragment: SettingsFragment, view: View) {
            fragment.connectIntentFactory.deleteProfileIntent(fragment.context)
                ?.let { fragment.startActivityForResult(it, DELETE_PROFILE_REQUEST_CODE) }
        }

        /** Writes to the support address. */
        @JvmStatic
        fun onComposeButtonClick(fragment: SettingsFragment, view: View) {
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + fragment.viewModel.supportEmail))
            fragment.startActivity(Intent.createChooser(intent, fragment.viewModel.appName))
        }

        @JvmStatic
        fun onDisconnectClick(fragment: SettingsFragment, view: View) {
            fragment.connectIntentFactory.disconnectIntent(fragment.context)
                ?.let { fragment.startActivityForResult(it, DISCONNECT_REQUEST_CODE) }
        }

        @JvmStatic
        fun onPrimaryNavClick(fragment: SettingsFragment, view: View) {
            fragment.findNavController().navigate(fragment.primaryAction)
        }

        @JvmStatic
        fun onRewardButtonClick(fragment: SettingsFragment, view: View) {
            AlertDialog.Builder(fragment.requireContext())
                .setTitle(fragment.iconId)
                .setMessage(fragment.layoutId)
                .setPositiveButton(fragment.titleId, null)
                .show()
        }

        /** Posts the version again, which refreshes its label. */
        @JvmStatic
        fun onRefreshButtonClick(fragment: SettingsFragment, view: View) {
            fragment.viewModel.setVersionInfo("${fragment.name} (${fragment.number})")
        }

        /** Calls the client service; the number is empty for a guest, and then nothing happens. */
        @JvmStatic
        fun onStreamClick(fragment: SettingsFragment, view: View) {
            val phoneNumber = fragment.viewModel.formattedPhoneNumber
            if (phoneNumber.isNotBlank()) {
                fragment.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
            }
        }

        /** Opens the account page. */
        @JvmStatic
        fun onContentNavClick(fragment: SettingsFragment, view: View) {
            fragment.openLink(fragment.viewModel.subtitle)
        }

        @JvmStatic
        fun onRewardClick(fragment: SettingsFragment, view: View) {
            fragment.viewModel.requestAppReview()
        }

        /** Opens the system notification settings of the given package. */
        @JvmStatic
        fun onNotificationClick(fragment: SettingsFragment, packageName: String?, view: View) {
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            fragment.startActivity(intent)
        }

        @JvmStatic
        fun onRewardUrlClick(fragment: SettingsFragment, url: String, view: View) {
            fragment.openLink(url)
        }
    }
}
