/*
 * Hosts a WebView inside a toolbar fragment, loads a URL through a view model, and decides how
 * in-page links, geolocation prompts and HTTP auth requests are handled. The view is bound in
 * onCreateView and released in onDestroyView. In between, onViewCreated sets the title, configures
 * the WebView and loads content. loadUrl records the target host, and the geolocation and auth
 * callbacks grant access only to that host. Subclasses change the behaviour by overriding url,
 * loadContent, pageTitle and the two navigation flags.
 */
package com.sydarix.qub.toolbox.webview

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.HttpAuthHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.WebViewBinding
import com.sydarix.qub.toolbox.hideKeyboard
import com.nurun.tva_sports.R
import com.sydarix.qub.toolbox.InternalWebviewDirections
import com.sydarix.qub.toolbox.ToolbarFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import webview.nav.WebviewFragmentArgs
import webview.nav.WebviewViewModel

open class WebviewFragment : ToolbarFragment() {

  private val args: WebviewFragmentArgs by navArgs()

  private val urlLazy by lazy { args.url }

  /**
   * Non-null only between onCreateView and onDestroyView. Outside that window webView is null, so
   * calls that go through it do nothing.
   */
  private var binding : WebViewBinding? = null

  /**
   * Host of the last URL passed to loadUrl. It is null before the first load, and isLoadedHost
   * then returns false.
   */
  private var loadedHost: String? = null

  open val webView : WebView?
    get() = binding?.webView

  val viewModel: WebviewViewModel by viewModel()

  open val url : String
    get() = urlLazy

  open val sourceUrl: String
    get() = ""

  open val isNavigationEnabled: Boolean
    get() = true

  open val isNavigateInternally: Boolean
    get() = false

  open fun loadContent() {
    loadUrl(viewModel.withWebviewParams(url))
  }

  fun loadUrl(url: String) {
    loadedHost = Uri.parse(url).host
    webView?.loadUrl(url)
  }

  private fun isLoadedHost(host: String?): Boolean {
    val expected = loadedHost ?: return false
    return host != null && host.equals(expected, ignoreCase = true)
  }

  open fun onPageTitleReceived(pageTitle: String?) {}

  open val pageTitle: String
    get() = ""

  fun clearFocus() {
    webView?.let { it.hideKeyboard() }
  }

  @SuppressLint("SetJavaScriptEnabled")
  private fun setupWebView() {
    webView?.apply {
      webChromeClient = object : WebChromeClient() {
        override fun onGeolocationPermissionsShowPrompt(
          origin: String?,
          callback: GeolocationPermissions.Callback?
        ) {
          // Geolocation is granted only when the origin's host matches the loaded host. Passing
          // false for retain means the choice is not remembered, so the prompt comes back next
          // time.
          val allowed = origin != null && isLoadedHost(Uri.parse(origin).host)
          callback?.invoke(origin, allowed, false)
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
          onPageTitleReceived(view?.title)
        }
      }
      webViewClient = object : WebViewClient() {
        override fun onReceivedHttpAuthRequest(
          view: WebView?,
          handler: HttpAuthHandler?,
          host: String?,
          realm: String?
        ) {
          // Auth requests from any other host fall back to the default WebViewClient handling.
          if (!isLoadedHost(host)) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm)
            return
          }
          // The first two components of the value returned by getWebviewUrls are used as the user
          // name and password.
          val (user, password) = viewModel.getWebviewUrls()
          handler?.proceed(user, password)
        }

        override fun shouldOverrideUrlLoading(
          view: WebView?,
          request: WebResourceRequest?
        ): Boolean {
          val requestUrl = request?.url.toString()
          // Returning false lets the WebView load the link itself. That happens when navigation is
          // disabled, when the link starts with url, or when the fragment is no longer added.
          if (!isNavigationEnabled || !isExternalUrl(requestUrl) || !isAdded)
            return false
          try {
            if (isNavigateInternally) {
              // Internal navigation within the app
              findNavController().navigate(
                InternalWebviewDirections.create(requestUrl, sourceUrl)
              )
            } else {
              // Let another app handle the URL
              startActivity(Intent(Intent.ACTION_VIEW, request?.url))
            }
          } catch (e: ActivityNotFoundException) {
            Toast.makeText(
              context,
              R.string.cannot_handle_intent_url,
              Toast.LENGTH_LONG
            ).show()
            // If no activity can open the link, a toast is shown and the WebView loads the link
            // instead.
            return false
          }
          return true
        }
      }
      settings.javaScriptEnabled = true
      settings.setGeolocationEnabled(true)
      settings.databaseEnabled = true
      settings.domStorageEnabled = true
      // Content is loaded only after the clients and settings are in place, so the first page
      // already runs with them.
      loadContent()
    }
  }

  open fun isExternalUrl(requestUrl: String) = !requestUrl.startsWith(url)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val bindingFromLayout = inflater.inflate(R.layout.fragment_webview, container, false)
    val webview = bindingFromLayout.findViewById<WebView>(R.id.webview)
      ?: throw NullPointerException("Missing required view with ID: ${bindingFromLayout.resources.getResourceName(R.id.webview)}")
    val constraintLayout = bindingFromLayout as ConstraintLayout
    binding = WebViewBinding(constraintLayout, webview)
    return constraintLayout
  }

  override fun onDestroyView() {
    binding = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setTitle(pageTitle)
    setupWebView()
  }
}
