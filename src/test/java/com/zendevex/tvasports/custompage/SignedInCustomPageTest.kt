package com.zendevex.tvasports.custompage

import androidx.navigation.findNavController
import com.nurun.tva_sports.R
import com.sydarix.qub.common.media.dto.CustomPageDto
import com.zendevex.tvasports.start.BackendRule
import com.zendevex.tvasports.start.loadedUrl
import com.zendevex.tvasports.start.runUntil
import com.zendevex.tvasports.start.startSignedIn
import navigation.ContentActionFactory
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

// Job G18: from the signed-in home tab, a custom-page card's step opens the custom page, whose web view is told to
// load the replacement server's page for the card's slug (the slug configuration's page base).
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class SignedInCustomPageTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun customPageCardOpensItsPage() {
        val main = startSignedIn()
        val navController = main.findNavController(R.id.navHostFragment)

        val card = CustomPageDto(customId = "classements").apply { slug = "classements"; label = "Classements" }
        navController.navigate(ContentActionFactory().createContentStep(card).getDestination())
        val loaded = { loadedUrl(main.window.decorView) }
        runUntil { loaded() != null }
        assertEquals(R.id.customPageFragment, navController.currentDestination?.id)
        assertEquals("${backend.server.url}/web/page/classements?native=true", loaded())
    }
}
