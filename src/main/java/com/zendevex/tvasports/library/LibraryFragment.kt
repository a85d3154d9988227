/*
 * Shows the library screen in one of two modes, chosen by whether the view model reports an
 * authenticated user. Guests get a separately inflated guest layout with an action bar and a child
 * fragment of connection buttons. Signed-in users get the inherited see-all binding, list setup, a
 * data refresh and a family-screen request. onCreateView and onViewCreated each call
 * isUserAuthenticated, so the layout and the setup match only if both calls return the same
 * answer.
 */
package com.zendevex.tvasports.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentTransaction
import app.ui.binding.ActionBarBinding
import app.ui.binding.SeeAllBinding
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum
import com.sydarix.qub.toolbox.library.seeAll.LibrarySeeAllFragment
import com.nurun.tva_sports.R
import app.connection.ConnectionButtonsFragment
import ui.binding.IncludedLayoutBinding
import databinding.LibraryGuestBinding
import app.library.LibraryNavigationViewModel
import app.library.LibraryViewModelBase
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import util.ViewFinder as ViewUtils

class LibraryFragment : LibrarySeeAllFragment() {
    override val viewModel: LibraryViewModelBase by viewModel<LibraryNavigationViewModel>()
    private var libraryGuestBinding: LibraryGuestBinding? = null
    /**
     * Resolved from Koin by qualifier when the fragment is constructed; used only for
     * openFamilyScreen.
     */
    private var familyType: FamilyTypeEnum = get(named("TVAS_FAMILY_TYPE_NAME"))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        if (!viewModel.isUserAuthenticated()) {
            val view = inflater.inflate(R.layout.fragment_library_guest, container, false)
            // Id of the first required child view that is missing
            var missingId = R.id.libraryActionBar
            // missingId tracks the first required view not found: no action bar throws with
            // libraryActionBar, and no login layout switches it to libraryGuestLoginLayout before
            // the throw.
            val actionBarView = ViewUtils.findChildViewById<View>(R.id.libraryActionBar, view)
            if (actionBarView != null) {
                val actionBar = ActionBarBinding.bind(actionBarView)
                val guestLoginView = ViewUtils.findChildViewById<View>(R.id.libraryGuestLoginLayout, view)
                if (guestLoginView != null) {
                    val bind = LibraryGuestBinding(
                        view as ConstraintLayout,
                        actionBar,
                        IncludedLayoutBinding.bindConnectionButtons(guestLoginView),
                    )
                    libraryGuestBinding = bind
                    return bind.root
                }
                missingId = R.id.libraryGuestLoginLayout
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // Signed-in path: the base class holds this binding, and its root is returned, or null if
        // the binding is absent.
        setBinding(SeeAllBinding.inflate(inflater, container))
        return getBinding()?.root
    }

    override fun initialize() {
        // No action needed
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!viewModel.isUserAuthenticated()) {
            showGuestView()
            // Fills connectionButtonsContainer from the guest layout, so this needs the guest view
            // created by onCreateView.
            val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
            transaction.replace(
                R.id.connectionButtonsContainer,
                ConnectionButtonsFragment(true),
            )
            transaction.commit()
            libraryGuestBinding?.actionBar?.let {
                setupActionBar(it)
            }
        } else {
            getBinding()?.actionBar?.let {
                setupActionBar(it)
            }
            setupViews()
            showEmptyText()
            setupRecyclerView()
            setupLoadState()
            refreshData(false, isPersistByDefault())
            // Only this mode assigns the navigator, after the list and load state are set up.
            navigator = createNavigator()
            (viewModel as? LibraryNavigationViewModel)?.openFamilyScreen(familyType)
        }
        // Runs in both modes, so the title is set for guests too.
        setupListeners()
    }

    private fun setupActionBar(actionBar: ActionBarBinding) {
        actionBar.root.visibility = View.VISIBLE
        // The function reference fits View.OnClickListener because onBackButtonClicked takes the
        // clicked View, which it ignores.
        actionBar.backArrow.setOnClickListener(::onBackButtonClicked)
        actionBar.titleText.text = getString(R.string.favoris)
    }

    fun onBackButtonClicked(@Suppress("unused") view: View) {
        activity?.onBackPressed()
    }

    /**
     * A nullable cast lets a missing child pass as null, but a child of another type throws
     * ClassCastException.
     */
    private fun showGuestView() {
        (libraryGuestBinding?.guestLoginLayout?.thirdChild as ImageView?)?.setImageResource(R.drawable.ic_library_guest)
        (libraryGuestBinding?.guestLoginLayout?.fourthChild as TextView?)?.setText(R.string.library_guest_title)
        (libraryGuestBinding?.guestLoginLayout?.secondChild as TextView?)?.setText(R.string.library_guest_message)
    }

    override fun setupListeners() {
        setTitle(getString(R.string.title_library))
    }

    override fun setupViews() {
        // With no arguments, owner and mediaTypes keep their inherited values.
        arguments?.let {
            val owner = LibraryFragmentArgs.fromBundle(it).owner
            this.owner = owner
            // Each name with no matching MediaTypeEnum constant becomes UNKNOWN, so the list keeps
            // its length: two names, one unmatched, give a known type and UNKNOWN.
            val mediaTypes =
                LibraryFragmentArgs.fromBundle(it).mediaTypes.map { mediaTypeName ->
                    try {
                        MediaTypeEnum.valueOf(mediaTypeName)
                    } catch (_: IllegalArgumentException) {
                        MediaTypeEnum.UNKNOWN
                    }
                }
            this.mediaTypes = mediaTypes
        }
    }

    override fun onDestroyView() {
        // Both bindings are cleared before the base teardown so neither keeps the destroyed view.
        setBinding(null)
        libraryGuestBinding = null
        super.onDestroyView()
    }
}
