/*
 * Web page screen whose address is built from a slug navigation argument. Whenever the view model
 * emits a reload event, it reloads the page and then hides the keyboard.
 */
package com.sydarix.qub.toolbox.webview

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import webview.nav.SlugWebviewFragmentArgs

open class SlugWebviewFragment : WebviewFragment() {

  private val args: SlugWebviewFragmentArgs by navArgs()

  private val slugLazy by lazy { args.slug }
  /**
   * Computed once on first access. It also serves as the prefix that isExternalUrl tests links
   * against.
   */
  private val slugUrlLazy by lazy { viewModel.buildSlugUrl(args.slug) }
  private val titleLazy by lazy { args.title }

  open val slug: String
    get() = slugLazy

  override val url: String
    get() = slugUrlLazy

  override val pageTitle: String
    get() = titleLazy

  private fun observeReload() {
    viewModel.reloadEvent.observe(viewLifecycleOwner) {
      loadContent()
      clearFocus()
    }
  }

  /**
   * Unlike the base class, this loads the slug URL without withWebviewParams.
   */
  override fun loadContent() {
    loadUrl(viewModel.buildSlugUrl(slug))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    observeReload()
  }
}
