package schedule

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

// From the signed-in app's video tab, a tap on the TV schedule's link card (a LINK named HORAIRE) opens the schedule screen, whose
// web view is told to load the configuration's TV schedule page (the replacement server's own).
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class SignedInScheduleTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun scheduleCardOpensTheTvSchedule() {
        val main = tapOnVideoTab("Horaire télé")
        val navController = main.findNavController(R.id.navHostFragment)

        val loaded = { loadedUrl(main.window.decorView) }
        runUntil { loaded() != null }
        assertEquals(R.id.scheduleFragment, navController.currentDestination?.id)
        assertEquals("${backend.server.url}/web/schedule?native=true", loaded())
    }
}
