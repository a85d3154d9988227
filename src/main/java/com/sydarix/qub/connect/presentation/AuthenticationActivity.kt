/*
 * Runs a sign-in style web flow in a full-screen WebView and hands the redirect result to
 * subclasses. onCreate inflates the layout, builds the binding, configures the WebView, loads the
 * subclass's getTargetUri and then calls observeResult. The WebView client watches each
 * navigation. When a URL contains the configured connection or disconnection redirect address, the
 * client reads its "code" query parameter and passes it to submitDeviceInfo instead of loading the
 * page. Subclasses supply the target URI and result handling, and may override submitDeviceInfo
 * and getAdditionalParams.
 */
package com.sydarix.qub.connect.presentation

import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.nurun.tva_sports.R
import databinding.AuthenticationBinding
import util.ViewFinder as ViewLookup

abstract class AuthenticationActivity : AppCompatActivity() {
    
    private var binding: AuthenticationBinding? = null
    
    abstract fun observeResult()
    abstract fun getTargetUri(): Uri?
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        val view = layoutInflater.inflate(R.layout.activity_authentication, null, false)
        // If the layout lacks the WebView, this throws, so the binding is never created without
        // one.
        val webView = ViewLookup.findChildViewById(R.id.authenticationWebView, view) as WebView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.authenticationWebView)
            )
        val root = view as LinearLayout
        binding = AuthenticationBinding(root, webView)
        setContentView(root)
        
        // The client and settings are installed before loadUrl, so the first page already has
        // JavaScript enabled and its redirects are intercepted.
        setupWebView()
        loadTargetUrl()
        observeResult()
        
        supportActionBar?.hide()
    }
    
    private fun setupWebView() {
        binding?.webView?.apply {
            val redirectScheme = getString(R.string.redirect_scheme)
            val redirectHost = getString(R.string.redirect_host)
            val redirectPath = getString(R.string.redirect_connection)
            val disconnectPath = getString(R.string.redirect_disconnection)
            
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    val url = request?.url?.toString() ?: return false
                    
                    val connectUrl = "$redirectScheme://$redirectHost$redirectPath"
                    val disconnectUrl = "$redirectScheme://$redirectHost$disconnectPath"
                    
                    if (url.contains(connectUrl) || url.contains(disconnectUrl)) {
                        // This is null when the redirect has no "code" parameter, and the null is
                        // passed on unchanged.
                        val deviceId = Uri.parse(url).getQueryParameter("code")
                        submitDeviceInfo(deviceId)
                        // Returning true tells the WebView not to load the redirect URL itself.
                        return true
                    }
                    
                    return false
                }
            }
            
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                databaseEnabled = true
            }
        }
    }
    
    private fun loadTargetUrl() {
        // When the subclass returns null, nothing is loaded.
        getTargetUri()?.toString()?.let { url ->
            binding?.webView?.loadUrl(url)
        }
    }
    
    open fun submitDeviceInfo(deviceId: String?) {
        // To be implemented by subclasses if needed
    }
    
    open fun getAdditionalParams(): Map<String, String> {
        // Falls back to an empty map when the extra is absent or is not a Map.
        return intent.extras?.get("ADDITIONAL_PARAMS") as? Map<String, String> ?: emptyMap()
    }
    
    companion object
}
