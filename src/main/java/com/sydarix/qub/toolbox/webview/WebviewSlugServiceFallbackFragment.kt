/*
 * Web page screen that takes its URL from its own navigation argument. Because navigation is
 * disabled, the WebView follows every link itself instead of handing it off.
 */
package com.sydarix.qub.toolbox.webview

import androidx.navigation.fragment.navArgs
import webview.nav.WebviewSlugServiceFallbackFragmentArgs

class WebviewSlugServiceFallbackFragment : WebviewFragment() {

  private val args: WebviewSlugServiceFallbackFragmentArgs by navArgs()

  private val urlLazy by lazy { args.url }

  override val url: String
    get() = urlLazy

  override val isNavigateInternally: Boolean
    get() = true

  override val isNavigationEnabled: Boolean
    get() = false

  // Loads the URL as is, without the webview params
  override fun loadContent() {
    loadUrl(url)
  }
}
