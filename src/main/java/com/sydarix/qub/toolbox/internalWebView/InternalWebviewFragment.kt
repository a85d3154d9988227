/*
 * Shows a web page under its own in-layout action bar with a close button and a title, on top of
 * the shared `WebviewFragment` behaviour. `onCreateView` inflates the layout, checks that every
 * required child exists and wraps them in `binding`. `onViewCreated` then hides the `actionBar`
 * property, shows the title from the navigation arguments and wires the close button. The base
 * class reaches this fragment's views through the `webView` and `pageTitle` overrides, and
 * `webView` turns null once `onDestroyView` clears `binding`.
 */
package com.sydarix.qub.toolbox.internalWebView

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import databinding.FragmentInternalWebviewBinding
import app.ui.binding.ViewPairBinding
import app.webview.InternalWebviewFragmentArgs
import com.sydarix.qub.toolbox.webview.WebviewFragment
import com.nurun.tva_sports.R

open class InternalWebviewFragment: WebviewFragment() {

    private val args: InternalWebviewFragmentArgs by navArgs()
    private var binding: FragmentInternalWebviewBinding? = null
    /**
     * Lazy, so the navigation arguments are read only on first use. A null title becomes an empty
     * string.
     */
    private val title: String by lazy { args.title.orEmpty() }
    private var navigationEnabled: Boolean = false
    override val isNavigationEnabled: Boolean get() = navigationEnabled

    private fun setupCloseButton() {
        binding
            ?.actionBar
            ?.imageView
            ?.setOnClickListener { activity?.onBackPressed() }
    }

    /**
     * Each safe call makes this a no-op before the view exists or after it has been destroyed.
     */
    private fun setTitleText(pageTitle: String?): Unit {
        binding
            ?.actionBar
            ?.textView
            ?.text = pageTitle
    }

    /**
     * `setShowHideAnimationEnabled` is a library-restricted API, so the lint warning is suppressed
     * here.
     */
    @SuppressLint(
        "RestrictedApi",
    )
    private fun hideActionBar() {
        actionBar
            ?.apply {
                // With the animation turned off first, `hide()` removes the bar at once instead of
                // animating it away.
                setShowHideAnimationEnabled(false)
                hide()
            }
    }

    /**
     * The base handling runs first. The shown title is replaced only when the arguments ask for
     * it; otherwise the argument title stays.
     */
    override fun onPageTitleReceived(pageTitle: String?) {
        super
            .onPageTitleReceived(pageTitle)
        if (args.useWebviewTitle) setTitleText(pageTitle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater
            .inflate(
                R.layout.fragment_internal_webview,
                container,
                false
            )
        // A missing child fails fast with a `NullPointerException` naming the resource ID, rather
        // than failing later on a null view.
        val actionBarLayout = view.findViewById<View>(R.id.actionBarLayout)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.actionBarLayout)}")
        val closeButton = actionBarLayout.findViewById<ImageView>(R.id.actionBarCloseIv)
            ?: throw NullPointerException("Missing required view with ID: ${actionBarLayout.resources.getResourceName(R.id.actionBarCloseIv)}")
        val titleText = actionBarLayout.findViewById<TextView>(R.id.actionBarTitleTv)
            ?: throw NullPointerException("Missing required view with ID: ${actionBarLayout.resources.getResourceName(R.id.actionBarTitleTv)}")
        val webview = view.findViewById<WebView>(R.id.webview)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.webview)}")
        // Assumes the layout root is a `ConstraintLayout`; any other root type throws
        // `ClassCastException`.
        val root = view as ConstraintLayout
        binding = FragmentInternalWebviewBinding(
            root,
            ViewPairBinding(actionBarLayout as ConstraintLayout, closeButton, titleText),
            webview
        )
        return root
    }

    override fun onDestroyView() {
        // Dropping the binding before the base teardown stops the fragment from holding destroyed
        // views, and `webView` then reports null.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideActionBar()
        // Sets the initial title from the arguments; a later `onPageTitleReceived` may overwrite
        // it.
        setTitleText(pageTitle)
        setupCloseButton()
    }

    override val pageTitle: String
        get() = title

    override val webView: WebView?
        get() = binding?.webView
}
