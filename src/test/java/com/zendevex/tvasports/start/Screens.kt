package com.zendevex.tvasports.start

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.nurun.tva_sports.R
import com.zendevex.tvasports.MainActivity
import com.zendevex.tvasports.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The address that the first web view under [view] was last told to load, if any. */
fun loadedUrl(view: View): String? {
    fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
    return webViews(view).firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl }
}

/** Lets the main looper and the app's background work run, a quarter second at a time, until [condition] holds. */
fun runUntil(condition: () -> Boolean) {
    repeat(160) {
        if (condition()) return
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        Thread.sleep(20)
    }
}

/** The texts on screen under [view], of views and of Compose nodes (the feed's cards are Compose). */
fun screenTexts(view: View): List<String> {
    if (!view.isShown) return emptyList()
    fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
    val compose = (view as? ViewRootForTest)?.semanticsOwner?.rootSemanticsNode?.let { nodes(it) }.orEmpty()
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    return compose + when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { screenTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/** Scrolls the first shown list under [view] an item at a time until [text] is on screen (a list below the fold). */
fun scrollToText(view: View, text: String) {
    fun lists(view: View): List<RecyclerView> = if (!view.isShown) emptyList() else if (view is RecyclerView) listOf(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { lists(group.getChildAt(it)) } }.orEmpty()
    runUntil { (lists(view).firstOrNull()?.adapter?.itemCount ?: 0) > 1 }
    val list = lists(view).first()
    for (position in 0 until list.adapter!!.itemCount) {
        if (text in screenTexts(view)) return
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }
}

/** Signs in as [startSignedIn] does, opens the video tab and taps the card with [title] there, below the fold if need be. */
fun tapOnVideoTab(title: String): MainActivity {
    val main = startSignedIn()
    main.findViewById<View>(R.id.videoFragment).performClick()
    scrollToText(main.window.decorView, title)
    tapComposeText(main.window.decorView, title)
    return main
}

/** Waits until a shown view under [view] has the text [text], and clicks it. */
fun tapViewText(view: View, text: String) {
    fun target(view: View): View? = if (!view.isShown) null else if (view is TextView && view.text.toString() == text) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { target(group.getChildAt(it)) } }
    runUntil { target(view) != null }
    target(view)!!.performClick()
}

/** The fragments of [fm] and, depth first, of their child fragment managers. */
fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

/** The Compose nodes shown under [view], depth first. */
fun composeNodes(view: View): List<SemanticsNode> {
    if (!view.isShown) return emptyList()
    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
    val own = (view as? ViewRootForTest)?.semanticsOwner?.rootSemanticsNode?.let { all(it) }.orEmpty()
    return own + if (view is ViewGroup) (0 until view.childCount).flatMap { composeNodes(view.getChildAt(it)) } else emptyList()
}

/** Waits until a shown Compose node under [view] with the text [text] can be clicked, and clicks it. */
fun tapComposeText(view: View, text: String) {
    fun target() = composeNodes(view).firstOrNull { node ->
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true &&
            node.config.getOrNull(SemanticsActions.OnClick) != null
    }
    runUntil { target() != null }
    target()!!.config[SemanticsActions.OnClick].action!!.invoke()
}

/** Like a device's, the host's active network reaches the internet (Robolectric's network has no capabilities). */
fun connectHost() {
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    shadowOf(connectivity.getNetworkCapabilities(connectivity.activeNetwork)).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

/**
 * Opens the launcher activity (with [intent], when given), lets its splash screen fetch the configuration and close
 * ([whileSplash] runs then), signs in with the server's first account and hands the splash's result back to the shell,
 * then waits until the shell has gone on to the home tab.
 */
fun startSignedIn(intent: Intent? = null, whileSplash: (MainActivity) -> Unit = {}): MainActivity =
    startSignedInShell(intent, whileSplash).get()

/** [startSignedIn], handing back the shell's controller to take it through its lifecycle. */
fun startSignedInShell(intent: Intent? = null, whileSplash: (MainActivity) -> Unit = {}): ActivityController<MainActivity> {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
    connectHost()
    val shell = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    val main = shell.get()
    val splashIntent = shadowOf(main).nextStartedActivity
    val splashController = Robolectric.buildActivity(SplashActivity::class.java, splashIntent).setup()
    val splash = splashController.get()
    runUntil { splash.isFinishing }
    whileSplash(main)
    assertEquals(Activity.RESULT_OK, shadowOf(splash).resultCode)
    splashController.pause().stop().destroy()
    GlobalContext.get().signIn()
    shadowOf(main).receiveResult(splashIntent, Activity.RESULT_OK, null)
    runUntil { main.findNavController(R.id.navHostFragment).currentDestination?.id == R.id.homeFragment }
    return shell
}

/**
 * Taps, as a browser would, the link of the server page that [webView] was told to load whose address holds [href],
 * and hands the redirect back into the app (its custom scheme) to the web view's client.
 */
fun tapWebLink(webView: WebView, href: String) {
    val page = URL(shadowOf(webView).lastLoadedUrl).readText()
    val link = Regex("href=\"([^\"]*${Regex.escape(href)}[^\"]*)\"").find(page)!!.groupValues[1].replace("&amp;", "&")
    val connection = URL(link).openConnection() as HttpURLConnection
    connection.instanceFollowRedirects = false
    val redirect = connection.getHeaderField("Location")
    webView.webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(redirect)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    })
}
