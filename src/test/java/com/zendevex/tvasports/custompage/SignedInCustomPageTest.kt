package com.zendevex.tvasports.custompage

import androidx.navigation.findNavController
import com.nurun.tva_sports.R
import com.zendevex.tvasports.start.BackendRule
import com.zendevex.tvasports.start.loadedUrl
import com.zendevex.tvasports.start.runUntil
import com.zendevex.tvasports.start.tapOnVideoTab
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

// On the signed-in app's video tab, a tap on a custom page's card opens the custom page, whose web view is
// told to load the replacement server's page for the card's slug (the slug configuration's page base).
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class SignedInCustomPageTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun customPageCardOpensItsPage() {
        val main = tapOnVideoTab("Classements")
        val navController = main.findNavController(R.id.navHostFragment)

        val loaded = { loadedUrl(main.window.decorView) }
        runUntil { loaded() != null }
        assertEquals(R.id.customPageFragment, navController.currentDestination?.id)
        assertEquals("${backend.server.url}/web/page/classements?native=true", loaded())
    }
}
