package com.zendevex.tvasports.connection

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.navigation.findNavController
import androidx.test.platform.app.InstrumentationRegistry
import app.incentive.IncentiveConnectionBottomSheet
import com.nurun.tva_sports.R
import com.sydarix.qub.connect.presentation.ConnectActivity
import com.zendevex.tvasports.MainActivity
import com.zendevex.tvasports.splash.SplashActivity
import com.zendevex.tvasports.start.BackendRule
import com.zendevex.tvasports.start.runUntil
import com.zendevex.tvasports.start.screenTexts
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

// From the app's own start: a new user opens the launcher activity, the splash loads the
// configuration from the replacement server and closes, and the shell lands on the connection screen; signing in
// there (the server's sign-in page, played here as the web view would, since Robolectric has no web engine) leads to
// the home tab.
// A guest who comes back to the app on the connection screen gets the configuration's incentive to connect.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class NewUserStartTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun newUserLandsOnTheConnectionScreenThenSignsIn() {
        val main = startAsNewUser()
        val navController = main.findNavController(R.id.navHostFragment)
        assertEquals(R.id.connectionFragment, navController.currentDestination?.id)
        runUntil { main.findViewById<View>(R.id.connectionPrimaryButton)?.isShown == true }
        assertTrue(main.findViewById<View>(R.id.connectionPrimaryButton).isShown)

        main.findViewById<View>(R.id.connectionPrimaryButton).performClick()
        val connectIntent = shadowOf(main).nextStartedActivity
        val connect = Robolectric.buildActivity(ConnectActivity::class.java, connectIntent).setup().get()
        val webView = connect.findViewById<WebView>(R.id.authenticationWebView)
        val signInPage = URL(shadowOf(webView).lastLoadedUrl).readText()
        val account = Regex("href=\"([^\"]*oauth/login[^\"]*)\"").find(signInPage)!!.groupValues[1].replace("&amp;", "&")
        val page = URL(account).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        val redirect = page.getHeaderField("Location")
        assertTrue(webView.webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(redirect)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        }))
        runUntil { connect.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(connect).resultCode)
        shadowOf(main).receiveResult(connectIntent, Activity.RESULT_OK, null)
        runUntil { navController.currentDestination?.id == R.id.homeFragment }
        assertEquals(R.id.homeFragment, navController.currentDestination?.id)
    }

    @Test
    fun guestComingBackIsPromptedToConnect() {
        val main = startAsNewUser()
        // The user leaves the app and returns.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(main); callActivityOnResume(main) }

        fun sheet() = main.supportFragmentManager.fragments.filterIsInstance<IncentiveConnectionBottomSheet>().firstOrNull()
        runUntil { sheet()?.dialog?.isShowing == true }
        assertTrue("Connectez-vous pour profiter de tout" in screenTexts(sheet()!!.dialog!!.window!!.decorView))
    }

    /** Opens the launcher activity, lets the splash load the configuration and close, and waits for the connection screen. */
    private fun startAsNewUser(): MainActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val splashIntent = shadowOf(main).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, splashIntent.component?.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, splashIntent).setup().get()
        runUntil { splash.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(splash).resultCode)
        shadowOf(main).receiveResult(splashIntent, Activity.RESULT_OK, null)
        runUntil { main.findNavController(R.id.navHostFragment).currentDestination?.id == R.id.connectionFragment }
        return main
    }
}
