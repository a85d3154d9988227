package com.zendevex.tvasports.home

import androidx.navigation.findNavController
import androidx.test.platform.app.InstrumentationRegistry
import com.nurun.tva_sports.R
import com.zendevex.tvasports.start.BackendRule
import com.zendevex.tvasports.start.runUntil
import com.zendevex.tvasports.start.screenTexts
import com.zendevex.tvasports.start.startSignedIn
import exclusivecontent.MessageDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

// Jobs B1 and G1 from the app's own start: a user who signed in earlier opens the launcher activity, the splash
// renews the session and closes, and the shell lands on the home tab filled with the replacement server's feed.
// Job B5: when the server's minimum version is above the app's, the shell coming back to the front tells the user
// that an update is required.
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
}
