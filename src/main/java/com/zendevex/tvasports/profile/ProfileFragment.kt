/*
 * ProfileFragment fills in a settings screen defined by SettingsFragment. It inflates the profile
 * layout, checks that every expected child view exists, and groups the views into binding objects
 * held in one MainLayoutBinding. The overridden properties at the end hand those views and
 * navigation targets to the base class. onCreateView must run before onViewCreated and before any
 * getter that reads binding; after onDestroyView, every view-returning getter yields null.
 * onViewCreated sets up the action bar, then branches on whether the view model reports a guest,
 * and action bar clicks go through companion functions that navigate away.
 */
package com.zendevex.tvasports.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.account.settings.SettingsFragment
import app.callbacks.ActionListener
import app.connection.ConnectionFragment2
import app.connection.ConnectionButtonsFragment
import app.navigation.actions.LibraryNavigationActions
import app.navigation.actions.RefreshNavigationActions
import app.service.ServiceLocator
import versioning.formatVersion
import util.ViewFinder as ViewLookup
import app.ui.binding.ControlsBinding
import app.ui.binding.SwitchingRootBinding
import app.ui.binding.TabBinding
import app.ui.binding.ToolbarBinding
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.toolbox.showAnimatedSnackbar
import com.nurun.tva_sports.R
import ui.binding.IncludedLayoutBinding
import ui.binding.MainLayoutBinding
import org.koin.android.ext.android.get
import org.koin.core.qualifier.named

/**
 * Implements ActionListener only to satisfy the interface: onAction below returns Unit and does
 * nothing.
 */
class ProfileFragment : SettingsFragment(), ActionListener
{
    // The fixed number and name are returned unchanged on every read.
    override val number: Int
        get() = 2024112802

    override val name: String
        get() = "4.5.3"

    // Each read creates a new ConnectionButtonsFragment instead of reusing one.
    override val createConnectionFragment: ConnectionFragment2
        get() = ConnectionButtonsFragment(true)

    // A new NavDirections object pointing to the connection navigation is built on every read.
    override val primaryAction: NavDirections
        get() = ProfileFragmentDirections.toConnectionNavigation()

    override fun onAction() = Unit



    // Koin resolves this owner type by its named qualifier when the fragment instance is
    // constructed, not when the view is created. navigateWithContentOwner later reads it through
    // the fragment reference.
    private val contentOwnerType: ContentOwnerEnum = get(named("TVAS_CONTENT_OWNER_TYPE_NAME"))

    // Both listeners capture this fragment and pass it explicitly to the companion handlers, so
    // the handlers can reach contentOwnerType and the NavController.
    private val backClickListener = View.OnClickListener { onOwnerActionClick(this, it) }
    private val secondaryClickListener = View.OnClickListener { onDefaultActionClick(this, it) }
    // Non-null only between onCreateView and onDestroyView. Every getter and helper reads it with
    // safe calls, so outside that window they quietly return null or do nothing.
    private var binding: MainLayoutBinding? = null


    // Looks up a required child view, failing with the view's resource name when it is absent
    private inline fun <reified T : View> requireChild(parent: View, id: Int): T
    {
        // The reified T lets the found view be cast to the requested type. A missing view gives
        // null and the NullPointerException below. A view of the wrong type fails the cast with a
        // ClassCastException instead.
        val child = ViewLookup.findChildViewById(id, parent) as T?
        return child ?: throw NullPointerException(
            "Missing required view with ID: ".plus(parent.resources.getResourceName(id))
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_profile, container, false)

        // About section
        val aboutView = requireChild<View>(view, R.id.aboutLayout)
        // Lookups whose result is discarded still do work. Each one makes onCreateView throw,
        // naming the resource, if the layout lacks that view.
        requireChild<ConstraintLayout>(aboutView, R.id.profile_app_version_cl)
        requireChild<TextView>(aboutView, R.id.profile_app_version_tv)
        val appVersionValue = requireChild<TextView>(aboutView, R.id.profile_app_version_value_tv)
        val confidentialityPolicy = requireChild<ConstraintLayout>(aboutView, R.id.profile_confidentiality_policy_cl)
        requireChild<ImageView>(aboutView, R.id.profile_confidentiality_policy_iv)
        val confidentialityPolicyText = requireChild<TextView>(aboutView, R.id.profile_confidentiality_policy_tv)
        requireChild<ConstraintLayout>(aboutView, R.id.profile_contact_us_cl)
        requireChild<ImageView>(aboutView, R.id.profile_contact_us_iv)
        requireChild<TextView>(aboutView, R.id.profile_contact_us_tv)
        val evaluateAppLayout = requireChild<ConstraintLayout>(aboutView, R.id.profile_evaluate_app_cl)
        requireChild<ImageView>(aboutView, R.id.profile_evaluate_app_iv)
        requireChild<TextView>(aboutView, R.id.profile_evaluate_app_tv)
        val helpCenterLayout = requireChild<ConstraintLayout>(aboutView, R.id.profile_help_center_cl)
        requireChild<ImageView>(aboutView, R.id.profile_help_center_iv)
        requireChild<TextView>(aboutView, R.id.profile_help_center_tv)
        requireChild<ConstraintLayout>(aboutView, R.id.profile_help_cl)
        requireChild<ImageView>(aboutView, R.id.profile_help_iv)
        requireChild<TextView>(aboutView, R.id.profile_help_tv)
        val usingConditionsLayout = requireChild<ConstraintLayout>(aboutView, R.id.profile_using_conditions_cl)
        requireChild<ImageView>(aboutView, R.id.profile_using_conditions_iv)
        requireChild<TextView>(aboutView, R.id.profile_using_conditions_tv)
        // The about root is cast to ConstraintLayout, so a different root type in that layout
        // fails here. ToolbarBinding later feeds rewardView, actionView, nameText, accountView and
        // deleteView.
        val toolbar = ToolbarBinding(
            aboutView as ConstraintLayout, appVersionValue, confidentialityPolicy,
            confidentialityPolicyText, evaluateAppLayout, helpCenterLayout, usingConditionsLayout
        )

        val content = requireChild<ConstraintLayout>(view, R.id.clientVideotronLayout)
        requireChild<ConstraintLayout>(view, R.id.guestConnectedCl)
        val actionBarView = requireChild<View>(view, R.id.profileActionBar)
        // Wraps the included action bar. onViewCreated uses its secondChild as the title text and
        // its thirdChild and fourthChild as the two clickable buttons.
        val connectionBinding = IncludedLayoutBinding.bindActionBar(actionBarView)
        val playButton = requireChild<Button>(view, R.id.profileDeleteButton)

        // Deleted-profile snackbar
        val snackBarView = requireChild<View>(view, R.id.profileDeletedSnackBar)
        // The snackbar root is cast to LinearLayout and passed twice to SwitchingRootBinding.
        // applySecondaryBackground later recolors that root.
        val snackBarLayout = snackBarView as LinearLayout
        val largeText = requireChild<TextView>(snackBarView, R.id.large_text)
        val smallText = requireChild<TextView>(snackBarView, R.id.small_text)
        val buttonBinding = SwitchingRootBinding(snackBarLayout, snackBarLayout, largeText, smallText, 0)

        val guestLoginView = requireChild<View>(view, R.id.profileGuestLoginLayout)
        // The guest login layout is bound as connection buttons. showGuestState fills its
        // children, and hiddenView exposes its rootLayout.
        val errorPage = IncludedLayoutBinding.bindConnectionButtons(guestLoginView)
        requireChild<ImageView>(view, R.id.profile_videotran_client_iv)
        requireChild<ImageView>(view, R.id.profile_videotran_client_logo_iv)
        requireChild<TextView>(view, R.id.profile_videotran_client_message_tv)
        requireChild<ConstraintLayout>(view, R.id.profile_videotran_client_sub_cl)
        requireChild<ImageView>(view, R.id.profile_videotran_not_client_iv)
        requireChild<ImageView>(view, R.id.profile_videotran_not_client_logo_iv)
        requireChild<TextView>(view, R.id.profile_videotran_not_client_message_tv)
        requireChild<ConstraintLayout>(view, R.id.profile_videotran_not_client_sub_cl)

        // Settings section
        val settingView = requireChild<View>(view, R.id.settingLayout)
        val newsletterLayout = requireChild<ConstraintLayout>(settingView, R.id.profile_newsletter_cl)
        requireChild<ImageView>(settingView, R.id.profile_newsletter_iv)
        requireChild<TextView>(settingView, R.id.profile_newsletter_tv)
        val notificationLayout = requireChild<ConstraintLayout>(settingView, R.id.profile_notification_cl)
        requireChild<ImageView>(settingView, R.id.profile_notification_iv)
        requireChild<TextView>(settingView, R.id.profile_notification_tv)
        val policeSizeLayout = requireChild<ConstraintLayout>(settingView, R.id.profile_police_size_cl)
        requireChild<ImageView>(settingView, R.id.profile_police_size_iv)
        requireChild<TextView>(settingView, R.id.profile_police_size_tv)
        val privilegeLayout = requireChild<ConstraintLayout>(settingView, R.id.profile_privilege_cl)
        requireChild<ImageView>(settingView, R.id.profile_privilege_iv)
        requireChild<TextView>(settingView, R.id.profile_privilege_message_tv)
        requireChild<ConstraintLayout>(settingView, R.id.profile_privilege_sub_cl)
        requireChild<TextView>(settingView, R.id.profile_privilege_tv)
        requireChild<ConstraintLayout>(settingView, R.id.profile_settings_cl)
        requireChild<ImageView>(settingView, R.id.profile_settings_iv)
        requireChild<TextView>(settingView, R.id.profile_settings_tv)
        // The four layouts given to TabBinding back detailsView, linkView, optionsView and
        // extraView.
        val tabs = TabBinding(
            settingView as ConstraintLayout, newsletterLayout, notificationLayout,
            policeSizeLayout, privilegeLayout
        )

        // Connected user section
        val userConnectedView = requireChild<View>(view, R.id.userConnectedLayout)
        requireChild<ImageView>(userConnectedView, R.id.checkMarkImageView)
        requireChild<ConstraintLayout>(userConnectedView, R.id.personal_info_cl)
        requireChild<ImageView>(userConnectedView, R.id.profile_diconnect_iv)
        val disconnectLayout = requireChild<ConstraintLayout>(userConnectedView, R.id.profile_disconnect_cl)
        requireChild<TextView>(userConnectedView, R.id.profile_disconnect_tv)
        requireChild<ConstraintLayout>(userConnectedView, R.id.userConnectedIvCl)
        val userEmail = requireChild<TextView>(userConnectedView, R.id.userEmailTv)
        requireChild<ImageView>(userConnectedView, R.id.userImageView)
        val userName = requireChild<TextView>(userConnectedView, R.id.userNameTv)
        // ControlsBinding supplies statusView, connectView, titleText and subtitleText.
        val controls = ControlsBinding(userConnectedView as ConstraintLayout, disconnectLayout, userEmail, userName)

        // These two layouts, plus content above, back connectedView, pendingView and
        // disconnectedView.
        val bottomBar = requireChild<ConstraintLayout>(view, R.id.videotron_client_cl)
        val sideBar = requireChild<ConstraintLayout>(view, R.id.videotron_not_client_cl)
        val root = view as ConstraintLayout
        // binding is assigned before the root is returned, so it is already set when onViewCreated
        // runs.
        binding = MainLayoutBinding(
            root, toolbar, content, connectionBinding, playButton,
            buttonBinding, errorPage, tabs, controls, bottomBar, sideBar
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        (binding?.connectionBinding?.secondChild as TextView?)?.setText(R.string.title_profile)

        binding?.connectionBinding?.thirdChild?.setOnClickListener(backClickListener)

        binding?.connectionBinding?.fourthChild?.setOnClickListener(secondaryClickListener)

        // Guests and signed-in users get different policy labels. Only guests can see the
        // deleted-profile snackbar, and only signed-in users go through bindCompatSwitch.
        if(viewModel.isGuest())
        {
            showGuestState()

            // Set the text for the `confidentialityPolicyText` to "privacy policy"
            binding?.toolbar?.confidentialityPolicyText?.text = requireContext().getString(R.string.privacy_policy)

            // requireArguments throws IllegalStateException when the fragment has no arguments
            // bundle. This parse runs only in the guest branch.
            val parameters = ProfileFragmentArgs.fromBundle(requireArguments())



            // Display the deleted-profile snackbar if "profileDeleted" is true
            if (parameters.profileDeleted) {
                // applySecondaryBackground runs first, as an argument, so the snackbar is
                // recolored before being shown. If binding is already null, null is passed
                // through.
                showAnimatedSnackbar(lifecycleScope, applySecondaryBackground())
            }
        }
        else
        {
            // Set the text for the `confidentialityPolicyText` to "confidentiality policy"
            binding?.toolbar?.confidentialityPolicyText?.text = requireContext().getString(R.string.privacy_confidentiality_policy)
            bindCompatSwitch()
        }



    }

    // Returns the snackbar root after giving it the secondary light background. It returns null
    // and does nothing when the view has been destroyed.
    fun applySecondaryBackground(): LinearLayout? {
        val secondaryBackground = binding?.buttonBinding?.root as LinearLayout?
        secondaryBackground?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.tvanSecondaryLight))

        return secondaryBackground
    }

    // Fills the guest login layout with the guest avatar on a circular background, plus the guest
    // title and message. The casts assume the third child is an ImageView and the second and
    // fourth are TextViews.
    private fun showGuestState() {
        binding?.errorPage?.thirdChild?.setBackgroundResource(R.drawable.bg_secondary_light_circle)

        (binding?.errorPage?.thirdChild as ImageView?)?.setImageResource(R.drawable.ic_profile_avatar)

        (binding?.errorPage?.fourthChild as TextView?)?.setText(R.string.profile_guest_title)

        (binding?.errorPage?.secondChild as TextView?)?.setText(R.string.profile_guest_message)


    }

    // The binding is cleared before calling the base implementation, so the fragment keeps no
    // reference to views after its view is destroyed.
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    // The handlers take the fragment as a parameter instead of capturing it, so the listener
    // fields above can forward the clicked view together with the fragment.
    companion object
    {



        /**
         * This function is called when the user clicks the first action bar button.
         *
         * @param fragment The fragment in which the click event occurred.
         * @param view The view that was clicked.
         */
        fun onOwnerActionClick(fragment: ProfileFragment, view: View)
        {
            // Forwards the first action bar button's click to the library navigation, which uses
            // the fragment's content owner.
            navigateWithContentOwner(fragment, view)
        }

        /**
         * Handles the second action bar button click inside a [ProfileFragment].
         *
         * @param fragment The [ProfileFragment] where the click event occurred.
         * @param view The [View] that received the click event.
         */
        fun onDefaultActionClick(fragment: ProfileFragment, view: View)
        {
            navigateWithoutOwner(fragment, view)
        }

        /**
         * Navigate with the content owner.
         *
         * @param fragment The fragment for which to trigger the navigation.
         * @param view The view from which to trigger the navigation.
         */
        private fun navigateWithContentOwner(fragment: ProfileFragment, view: View)
        {
            // Builds the library action from the injected content owner type and an empty array,
            // then navigates with the fragment's NavController. findNavController throws if the
            // fragment is not inside a navigation host.
            val action = LibraryNavigationActions.libraryAction(fragment.contentOwnerType, emptyArray())
            fragment.findNavController().navigate(action)
        }

        /**
         * Navigate without content owner.
         *
         * @param fragment The fragment for which to trigger the navigation.
         * @param view The view from which to trigger the navigation.
         */
        private fun navigateWithoutOwner(fragment: ProfileFragment, view: View)
        {
            // The second action bar button leads to the search action, which takes no owner
            // argument.
            val action = RefreshNavigationActions.searchAction()
            fragment.findNavController().navigate(action)
        }
    }


    // The getters from here on map base-class view slots onto binding fields. Each reads binding
    // afresh, so each is null before onCreateView and after onDestroyView.
    override val rewardView: ConstraintLayout?
        get() = binding?.toolbar?.evaluateAppLayout
    override val layoutId: Int
        get() = R.string.videotron_exclusivity
    override val titleId: Int
        get() = R.string.ok
    override val iconId: Int
        get() = R.string.videotron_more
    // The generic service lookup is inferred as NavDirections from the property type and is
    // repeated on every read.
    override val secondaryAction: NavDirections
        get() = ServiceLocator.getService()
    override val actionView: ConstraintLayout?
        get() = binding?.toolbar?.helpCenterLayout


    override val nameText: TextView?
        get() = binding?.toolbar?.appVersionValue
    // Builds the value by applying formatVersion to the string resource, with the view model's
    // version name. getString needs the fragment to be attached to a context.
    override val rewardUrl: String
        get()
        {

            val uri = getString(R.string.qub_app_version)
            return uri.formatVersion(viewModel.versionName)
        }
    override val detailsView: ConstraintLayout?
        get() = binding?.tabs?.newsletterLayout
    override val linkView: ConstraintLayout?
        get() = binding?.tabs?.notificationLayout
    // Null when the fragment is not attached, because context is then null.
    override val notificationPackage: String?
        get() = context?.packageName

    override val optionsView: ConstraintLayout?
        get() = binding?.tabs?.policeSizeLayout
    override val accountView: ConstraintLayout?
        get() = binding?.toolbar?.confidentialityPolicy
    override val extraView: ConstraintLayout?
        get() = binding?.tabs?.privilegeLayout
    // Always null: this screen provides no switch to the base class.
    override val switch: SwitchCompat?
        get() = null

    override val actionButton: Button?
        get() = binding?.playButton

    override val connectView: ConstraintLayout?
        get() = binding?.controls?.disconnectLayout

    override val hiddenView: ConstraintLayout?
        get() = binding?.errorPage?.rootLayout

    // A new NavDirections object is built on every read, with true passed to toProfileDeleted.
    override val redeemAction: NavDirections
        get() = ProfileFragmentDirections.toProfileDeleted(true)

    override val deleteView: ConstraintLayout?
        get() = binding?.toolbar?.usingConditionsLayout

    override val statusView: ConstraintLayout?
        get() = binding?.controls?.root

    override val titleText: TextView?
        get() = binding?.controls?.userEmail

    override val subtitleText: TextView?
        get() = binding?.controls?.userName

    // The connected, disconnected and pending slots correspond to the bottomBar, content and
    // sideBar layouts bound in onCreateView.
    override val connectedView: ConstraintLayout?
        get() = binding?.bottomBar

    override val disconnectedView: ConstraintLayout?
        get() = binding?.content

    override val pendingView: ConstraintLayout?
        get() = binding?.sideBar
}
