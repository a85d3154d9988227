package web

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The web view that hosts the web player's page and scripts; the player code configures it
 * (WebViewConfigurator) and registers its JavaScript interfaces on it.
 */
open class PlayerWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs)
