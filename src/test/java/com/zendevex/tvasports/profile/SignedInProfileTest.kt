package com.zendevex.tvasports.profile

import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.prefs.SettingsStore
import com.nurun.tva_sports.R
import com.zendevex.tvasports.fontSettings.FontSettingsFragment
import com.zendevex.tvasports.start.BackendRule
import com.zendevex.tvasports.start.runUntil
import com.zendevex.tvasports.start.startSignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

// Job E (profile tab) from the app's own start: a signed-in user taps the profile tab of the bottom bar and sees the
// signed-in account settings, not the guest's sign-in page.
// Job E2: its font size entry opens the font settings, where turning the default size off and moving the slider
// stores the chosen size.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class SignedInProfileTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun signedInUserOpensTheProfileTab() {
        val main = startSignedIn()
        val navController = main.findNavController(R.id.navHostFragment)

        main.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.profileFragment
        runUntil { navController.currentDestination?.id == R.id.profileFragment }
        assertEquals(R.id.profileFragment, navController.currentDestination?.id)
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        runUntil { (host.childFragmentManager.primaryNavigationFragment as? ProfileFragment)?.statusView?.isShown == true }
        val profile = host.childFragmentManager.primaryNavigationFragment as ProfileFragment
        assertTrue(profile.statusView!!.isShown)
        assertFalse(profile.hiddenView?.isShown == true)
    }

    @Test
    fun fontSizeIsChosenFromTheProfileTab() {
        val main = startSignedIn()
        val navController = main.findNavController(R.id.navHostFragment)
        main.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.profileFragment
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        fun <T> shown(get: () -> T?): T? {
            runUntil { get() != null }
            return get()
        }
        shown { (host.childFragmentManager.primaryNavigationFragment as? ProfileFragment)?.optionsView }!!.performClick()

        runUntil { navController.currentDestination?.id == R.id.fontSettingsFragment }
        val fontSettings = shown { (host.childFragmentManager.primaryNavigationFragment as? FontSettingsFragment)?.takeIf { it.seekBar != null } }!!
        assertFalse(fontSettings.seekBar!!.isEnabled)
        fontSettings.disableLayout!!.performClick()
        assertTrue(fontSettings.seekBar!!.isEnabled)
        fontSettings.seekBar!!.progress = 3

        val settings = GlobalContext.get().get<SettingsStore>()
        assertEquals(false, settings.getBoolean("DEFAULT_FONT_SIZE_ENABLED", true))
        assertEquals(130, settings.getInt("FONT_SIZE", 100))
    }
}
