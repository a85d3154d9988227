package com.zendevex.tvasports.start

import android.Manifest
import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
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
import com.nurun.tva_sports.R
import com.zendevex.tvasports.MainActivity
import com.zendevex.tvasports.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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

/** The fragments of [fm] and, depth first, of their child fragment managers. */
fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

/** Waits until a shown Compose node under [view] with the text [text] can be clicked, and clicks it. */
fun tapComposeText(view: View, text: String) {
    fun nodes(view: View): List<SemanticsNode> {
        if (!view.isShown) return emptyList()
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        val own = (view as? ViewRootForTest)?.semanticsOwner?.rootSemanticsNode?.let { all(it) }.orEmpty()
        return own + if (view is ViewGroup) (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) } else emptyList()
    }
    fun target() = nodes(view).firstOrNull { node ->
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
 * Opens the launcher activity, lets its splash screen fetch the configuration and close, signs in with the server's
 * first account and hands the splash's result back to the shell, then waits until the shell has gone on to the home tab.
 */
fun startSignedIn(): MainActivity {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
    connectHost()
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val splashIntent = shadowOf(main).nextStartedActivity
    val splash = Robolectric.buildActivity(SplashActivity::class.java, splashIntent).setup().get()
    runUntil { splash.isFinishing }
    assertEquals(Activity.RESULT_OK, shadowOf(splash).resultCode)
    GlobalContext.get().signIn()
    shadowOf(main).receiveResult(splashIntent, Activity.RESULT_OK, null)
    runUntil { main.findNavController(R.id.navHostFragment).currentDestination?.id == R.id.homeFragment }
    return main
}
