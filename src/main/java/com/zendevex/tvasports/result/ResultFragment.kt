/*
 * Shows a results page in a web view under a custom action bar whose buttons lead to the
 * connection screen or to the library for a fixed content owner. The view model and the content
 * owner come from Koin, and the URL is read from the view model when the fragment object is built.
 * onCreateView inflates the layout and builds the binding, onViewCreated sets the title and button
 * listeners, and onDestroyView drops the binding, so binding is non-null only between those calls.
 */
package com.zendevex.tvasports.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import binding.FragmentResultBinding
import ui.binding.IncludedLayoutBinding
import com.nurun.tva_sports.R
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.toolbox.webview.WebviewFragment
import app.navigation.actions.LibraryNavigationActions
import com.sydarix.qub.toolbox.ConnectionNavDirections
import viewmodel.ResultViewModel
import util.ViewFinder
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

class ResultFragment : WebviewFragment() {
    // ViewBinding
    private var binding: FragmentResultBinding? = null

    // ViewModel extraction
    private val viewModelLazy: Lazy<ResultViewModel> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Resolved from Koin on first access and then cached; the synchronized mode lets only one
        // thread create it.
        getKoin().get(ResultViewModel::class, null, null)
    }
    private val resultViewModel: ResultViewModel get() = viewModelLazy.value

    /**
     * Set during construction, so the view model is fetched as soon as the fragment exists, before
     * any view is created.
     */
    override val url: String = resultViewModel.resultsUrl()
    private val toolbarEnabled: Boolean = true
    /**
     * Null before onCreateView and after onDestroyView, so the base class sees no web view outside
     * that window.
     */
    override val webView: WebView? get() = binding?.webview

    /**
     * Looked up by its named qualifier at construction; every library navigation from this screen
     * uses this owner.
     */
    private val contentOwner: ContentOwnerEnum = getKoin().get(ContentOwnerEnum::class, named("TVAS_CONTENT_OWNER_TYPE_NAME"), null)

    // Click listeners used by the action bar buttons
    private val onConnectionClickListener: View.OnClickListener = View.OnClickListener { view -> handleConnectionClick(this, view) }
    /**
     * Both listeners pass this fragment into the companion's static handlers, which do the
     * navigation through its NavController.
     */
    private val onContentClickListener: View.OnClickListener = View.OnClickListener { view -> handleContentClick(this, view) }

    companion object {
        @JvmStatic
        private fun navigateToContentOwner(fragment: ResultFragment, view: View) {
            // Passes an empty media type array rather than null.
            val directions = LibraryNavigationActions.libraryAction(fragment.contentOwner, arrayOf<String>())
            fragment.findNavController().navigate(directions)
        }

        @JvmStatic
        private fun navigateToConnection(fragment: ResultFragment, view: View) {
            val directions = ConnectionNavDirections.toConnectionFragment()
            fragment.findNavController().navigate(directions)
        }

        @JvmStatic
        fun handleConnectionClick(fragment: ResultFragment,  view: View) {
            navigateToConnection(fragment, view)
        }

        @JvmStatic
        fun handleContentClick(fragment: ResultFragment, view: View) {
            navigateToContentOwner(fragment, view)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val fragmentLayout = inflater.inflate(R.layout.fragment_result, container, false)
        // Each required view is looked up by ID, and a missing action bar or web view throws
        // NullPointerException naming the missing resource instead of returning a partly bound
        // layout.
        val resultActionBar = ViewFinder.findChildViewById<View>(R.id.resultActionBar, fragmentLayout)

        if (resultActionBar != null) {
            val actionBarBinding = IncludedLayoutBinding.bindActionBar(resultActionBar)
            val webView = ViewFinder.findChildViewById<View>(R.id.webview, fragmentLayout) as WebView?
            if (webView != null) {
                binding = FragmentResultBinding(
                        fragmentLayout as ConstraintLayout,
                        actionBarBinding,
                        webView
                )
                return fragmentLayout
            } else {
                val missingId = fragmentLayout.resources.getResourceName(R.id.webview)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
        } else {
            val missingId = fragmentLayout.resources.getResourceName(R.id.resultActionBar)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
    }

    override fun onDestroyView() {
        // Clearing the binding before the superclass teardown means the fragment keeps no
        // references to the destroyed views.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    private fun bindViews() {
        // The casts assume the action bar's second child is a TextView and its third and fourth
        // children are ImageButtons, so any other layout throws ClassCastException. The safe calls
        // make the whole method do nothing if binding is null.
        binding?.resultActionBar?.secondChild?.apply {
            (this as TextView).setText(R.string.title_resultat)
        }
        binding?.resultActionBar?.thirdChild?.apply {
            (this as ImageButton).setOnClickListener(onConnectionClickListener)
        }
        binding?.resultActionBar?.fourthChild?.apply {
            (this as ImageButton).setOnClickListener(onContentClickListener)
        }
    }

    /**
     * Always reports toolbarEnabled, which is fixed at true.
     */
    override val isNavigateInternally get() = toolbarEnabled
}
