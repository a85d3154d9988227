package com.zendevex.tvasports.search

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.findNavController
import app.session2.SessionRepository
import backend.BackendServer
import com.nurun.tva_sports.R
import com.zendevex.tvasports.MainActivity
import com.zendevex.tvasports.splash.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

// Search from the app's own start: a signed-in user on the home tab opens search from the action bar's search
// button, types a query, and sees the replacement server's matching story (and not the feed's other stories).
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class SignedInSearchTest {
    private val server = BackendServer.start()

    init {
        System.setProperty("backend.url", server.url)
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
        System.clearProperty("backend.url")
    }

    private fun runUntil(condition: () -> Boolean) {
        repeat(160) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(20)
        }
    }

    // The texts on screen, of views and of Compose nodes (the feed's cards are Compose).
    private fun texts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
        val compose = (view as? ViewRootForTest)?.semanticsOwner?.rootSemanticsNode?.let { nodes(it) }.orEmpty()
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        return compose + when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }

    private fun signIn() {
        val session = GlobalContext.get().get<SessionRepository>(named("QUB_CONNECT_AUTH_SERVICE"))
        val signInPage = URL(session.buildAuthUrl(emptyMap())).readText()
        val pick = Regex("href=\"([^\"]*oauth/login[^\"]*)\"").find(signInPage)!!.groupValues[1].replace("&amp;", "&")
        val page = URL(pick).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        val code = page.getHeaderField("Location").substringAfter("code=").substringBefore('&')
        runBlocking { session.exchangeAuthCode(code) }
    }

    @Test
    fun signedInUserSearchesFromHome() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val splashIntent = shadowOf(main).nextStartedActivity
        val splash = Robolectric.buildActivity(SplashActivity::class.java, splashIntent).setup().get()
        runUntil { splash.isFinishing }
        signIn()
        shadowOf(main).receiveResult(splashIntent, Activity.RESULT_OK, null)
        val navController = main.findNavController(R.id.navHostFragment)
        val headline = "Les Harfangs blanchissent les Loups 3 à 0"
        runUntil { headline in texts(main.window.decorView) }

        main.findViewById<View>(R.id.multiContentSearchButton).performClick()
        runUntil { navController.currentDestination?.id == R.id.searchFragment }
        assertEquals(R.id.searchFragment, navController.currentDestination?.id)
        runUntil { main.findViewById<SearchView>(R.id.searchView) != null }
        main.findViewById<SearchView>(R.id.searchView).setQuery("Harfangs", false)
        runUntil { headline in texts(main.window.decorView) }
        assertTrue(headline in texts(main.window.decorView))
        assertFalse("Les Marins remontent au deuxième rang" in texts(main.window.decorView))
    }
}
