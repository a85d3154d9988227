package com.zendevex.tvasports.deeplink

import android.content.Intent
import android.net.Uri
import androidx.navigation.findNavController
import androidx.test.platform.app.InstrumentationRegistry
import backend.BranchLinks
import io.branch.referral.Branch
import com.nurun.tva_sports.R
import com.zendevex.tvasports.TVASApplication
import com.zendevex.tvasports.start.BackendRule
import com.zendevex.tvasports.start.runUntil
import com.zendevex.tvasports.start.startSignedIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

// The launcher activity opened with a link in the app's scheme goes on, once its main flow starts, to the
// screen of the link (here a story). Opened with a Branch link, it asks the link service (the replacement,
// with its placeholder key) for the link's data and opens the screen of its deep link path (here a feed).
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class SignedInDeepLinkTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun appSchemeLinkOpensItsStory() {
        val main = startSignedIn(Intent(Intent.ACTION_VIEW, Uri.parse("tvas://link?slug=harfangs-blanchissent-loups")))
        val navController = main.findNavController(R.id.navHostFragment)

        runUntil { navController.currentDestination?.id == R.id.drariDorFragment }
        assertEquals(R.id.drariDorFragment, navController.currentDestination?.id)
        assertEquals("harfangs-blanchissent-loups", navController.currentBackStackEntry?.arguments?.getString("storySlug"))
    }

    @Test
    fun branchLinkOpensItsDeepLinkPath() {
        System.setProperty("branch.url", backend.server.branch.url)
        System.setProperty("branch.key", BranchLinks.KEY)
        BranchLinks.trust()
        // The SDK keeps its instance in statics across the tests of a JVM, bound to an earlier test's application: it
        // is dropped (the SDK's own shutDown) and set up again by this test's application, as in a new process.
        val shutDown = Branch::class.java.getDeclaredMethod("shutDown").apply { isAccessible = true }
        shutDown.invoke(null)
        TVASApplication::class.java.getDeclaredMethod("initBranch").apply { isAccessible = true }.invoke(RuntimeEnvironment.getApplication())
        try {
            val main = startSignedIn(Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example.test/hockey"))) { main ->
                // Branch's answer comes while the splash runs: the shell relaunches itself with the link's path, and
                // gets that intent through onNewIntent (a singleTask activity).
                runUntil { shadowOf(main).peekNextStartedActivity() != null }
                InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, shadowOf(main).nextStartedActivity)
            }
            val navController = main.findNavController(R.id.navHostFragment)

            runUntil { navController.currentDestination?.id == R.id.feedFragment }
            assertEquals(R.id.feedFragment, navController.currentDestination?.id)
        } finally {
            shutDown.invoke(null)
            System.clearProperty("branch.url")
            System.clearProperty("branch.key")
        }
    }
}
