package com.zendevex.tvasports.home

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.telephony.TelephonyManager
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import androidx.test.platform.app.InstrumentationRegistry
import app.config3.RemoteConfigSource
import app.prefs.SettingsStore
import app.session2.SessionRepository
import cast.CastController
import cast.CastControllerImpl
import com.sydarix.qub.common.configuration.ConfigState
import com.sydarix.qub.toolbox.BaseMainActivity
import com.sydarix.qub.toolbox.config.widget.EnvAppWidgetProvider
import com.zendevex.tvasports.MainActivity
import com.zendevex.tvasports.splash.SplashActivity
import com.zendevex.tvasports.start.signIn
import com.nurun.tva_sports.R
import com.zendevex.tvasports.start.BackendRule
import com.zendevex.tvasports.start.runUntil
import com.zendevex.tvasports.start.screenTexts
import com.zendevex.tvasports.start.startSignedIn
import com.zendevex.tvasports.start.startSignedInShell
import exclusivecontent.MessageDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

// From the app's own start: a user who signed in earlier opens the launcher activity, the splash
// renews the session and closes, and the shell lands on the home tab filled with the replacement server's feed.
// When the server's minimum version is above the app's, the shell coming back to the front tells the user
// that an update is required.
// On the configured opening (the third), the shell asks for a review; "Yes" goes on to Play's in-app review.
// With a SIM, the shell reports its mobile network to the server for the signed-in user.
// When the server has ended the account's sessions, the shell's first refused call and the refused token
// refresh sign the user out, with the dialog, on the connection screen.
// Choosing another environment on the environment widget reloads the configuration, the user staying signed in.
// A destroyed shell leaves no listener on the cast controller, which outlives it.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class SignedInStartTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun signedInUserLandsOnTheHomeFeed() {
        val main = startSignedIn()

        val navController = main.findNavController(R.id.navHostFragment)
        assertEquals(R.id.homeFragment, navController.currentDestination?.id)
        val headline = "Les Harfangs blanchissent les Loups 3 à 0"
        runUntil { headline in screenTexts(main.window.decorView) }
        assertTrue(headline in screenTexts(main.window.decorView))
    }

    @Test
    fun versionBelowTheMinimumIsToldToUpdate() {
        @Suppress("UNCHECKED_CAST")
        (backend.server.store.data["version"] as MutableMap<String, Any?>)["minimum"] = "99.0.0"
        val main = startSignedIn()
        // The check runs each time the shell comes back to the front: the user leaves the app and returns.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(main); callActivityOnResume(main) }

        fun dialog() = main.supportFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().firstOrNull()
        runUntil { dialog()?.dialog?.isShowing == true }
        assertTrue(dialog()!!.dialog!!.isShowing)
        assertTrue(main.getString(R.string.app_update_forced_dialog_title) in screenTexts(dialog()!!.dialog!!.window!!.decorView))
    }

    @Test
    fun reviewIsAskedOnTheConfiguredOpening() {
        val settings = GlobalContext.get().get<SettingsStore>()
        settings.putInt("APP_REVIEW_SERVICE_OPENED_COUNT", 2) // the app was opened twice before
        val main = startSignedIn()

        fun prompt() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
        runUntil { prompt() != null }
        assertTrue(main.getString(R.string.app_review_dialog_title) in screenTexts(prompt()!!.window!!.decorView))
        prompt()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        runUntil { prompt() == null }
        assertTrue(settings.getBoolean("APP_REVIEW_USER_HAS_ANSWERED", false))
    }

    @Test
    fun carrierIsReportedAtStart() {
        val telephony = RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        shadowOf(telephony).setSimOperator("302720")
        shadowOf(telephony).setSimOperatorName("Réseau Nord")
        startSignedIn()

        runUntil { backend.server.store.mobileNetworks["u-1001"] != null }
        val report = backend.server.store.mobileNetworks["u-1001"]!!
        assertEquals(listOf("302", "720", "Réseau Nord"), listOf(report["mcc"], report["mnc"], report["mnn"]))
    }

    @Test
    fun refusedTokenRefreshSignsTheUserOut() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setSimOperator("302720")
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val splashIntent = shadowOf(main).nextStartedActivity
        val splash = Robolectric.buildActivity(SplashActivity::class.java, splashIntent).setup().get()
        runUntil { splash.isFinishing }
        GlobalContext.get().signIn()
        backend.server.store.logout(null, "u-1001") // signed out elsewhere
        shadowOf(main).receiveResult(splashIntent, Activity.RESULT_OK, null)

        val navController = main.findNavController(R.id.navHostFragment)
        val message = main.getString(R.string.refresh_token_disconnect_message)
        fun dialogTexts() = main.supportFragmentManager.fragments.filterIsInstance<MessageDialogFragment>()
            .flatMap { dialog -> dialog.dialog?.takeIf { it.isShowing }?.window?.decorView?.let { screenTexts(it) }.orEmpty() }
        runUntil { navController.currentDestination?.id == R.id.connectionFragment && message in dialogTexts() }
        assertEquals(R.id.connectionFragment, navController.currentDestination?.id)
        assertTrue(message in dialogTexts())
    }

    @Test
    fun environmentWidgetReloadsTheConfiguration() {
        startSignedIn()
        @Suppress("UNCHECKED_CAST")
        val values = (backend.server.store.data["config"] as Map<String, Any?>)["configurationValues"] as MutableMap<String, Any?>
        values["dev"] = values["mock"]
        val states = ArrayList<ConfigState>()
        GlobalContext.get().get<RemoteConfigSource>().lifecycleOwner.observeForever { states.add(it) }

        val app = RuntimeEnvironment.getApplication()
        EnvAppWidgetProvider().onReceive(app, Intent("ENV_ACTION").putExtra(EnvAppWidgetProvider.ENV, "DEV"))
        runUntil { states.lastOrNull() == ConfigState.DOWNLOADED && ConfigState.DOWNLOADING in states }
        assertEquals(ConfigState.DOWNLOADED, states.last())
        assertTrue(GlobalContext.get().get<SessionRepository>(named("QUB_CONNECT_AUTH_SERVICE")).isLoggedIn())
    }

    @Test
    fun destroyedShellLeavesNoCastListener() {
        val shell = startSignedInShell()
        val controller = GlobalContext.get().get<CastController>()
        fun shellListeners() = (CastControllerImpl::class.java.getDeclaredField("castStatusListeners").apply { isAccessible = true }
            .get(controller) as Set<*>).filter { it!!.javaClass.name.startsWith(BaseMainActivity::class.java.name + "$") }
        assertEquals(1, shellListeners().size)
        shell.pause().stop().destroy()
        assertTrue(shellListeners().isEmpty())
    }
}
