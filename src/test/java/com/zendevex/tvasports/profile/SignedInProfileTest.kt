package com.zendevex.tvasports.profile

import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.prefs.SettingsStore
import app.session2.SessionRepository
import com.sydarix.qub.connect.presentation.DeleteProfileActivity
import com.sydarix.qub.connect.presentation.DisconnectActivity
import com.zendevex.tvasports.MainActivity
import com.zendevex.tvasports.start.tapWebLink
import org.junit.Assert.assertNull
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.nurun.tva_sports.R
import com.zendevex.tvasports.fontSettings.FontSettingsFragment
import com.zendevex.tvasports.start.BackendRule
import com.zendevex.tvasports.start.runUntil
import com.zendevex.tvasports.start.screenTexts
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

// The profile tab, from the app's own start: a signed-in user taps the profile tab of the bottom bar and sees the
// signed-in account settings, not the guest's sign-in page.
// Its font size entry opens the font settings, where turning the default size off and moving the slider
// stores the chosen size.
// Its sign-out row runs the server's sign-out page, which ends the session there, and the profile comes back in
// its guest state. Its delete button runs the profile-deletion page, then the profile comes back as a guest's
// with the "profile deleted" snackbar.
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

    @Test
    fun signOutRunsTheWebLogoutAndShowsTheGuestProfile() {
        val main = startSignedIn()
        val session = GlobalContext.get().get<SessionRepository>(named("QUB_CONNECT_AUTH_SERVICE"))
        val token = session.getUserSession()!!.accessToken
        profileOf(main).connectView!!.performClick()

        val intent = shadowOf(main).nextStartedActivity
        val logout = Robolectric.buildActivity(DisconnectActivity::class.java, intent).setup().get()
        tapWebLink(logout.findViewById(R.id.authenticationWebView), "logout/confirm")
        runUntil { logout.isFinishing }
        shadowOf(main).receiveResult(intent, shadowOf(logout).resultCode, null)

        runUntil { profileOf(main).hiddenView?.isShown == true }
        assertTrue(profileOf(main).hiddenView!!.isShown)
        assertFalse(session.isLoggedIn())
        assertNull(backend.server.store.userOf("Bearer $token"))
    }

    @Test
    fun deletingTheProfileShowsTheGuestProfileWithItsSnackbar() {
        val main = startSignedIn()
        profileOf(main).actionButton!!.performClick()

        val intent = shadowOf(main).nextStartedActivity
        val deletion = Robolectric.buildActivity(DeleteProfileActivity::class.java, intent).setup().get()
        tapWebLink(deletion.findViewById(R.id.authenticationWebView), "logout/confirm")
        runUntil { deletion.isFinishing }
        shadowOf(main).receiveResult(intent, shadowOf(deletion).resultCode, null)

        val snackbar = main.getString(R.string.profile_deleted_snackbar_title)
        runUntil { snackbar in screenTexts(main.window.decorView) }
        assertTrue(profileOf(main).hiddenView!!.isShown)
        assertTrue(snackbar in screenTexts(main.window.decorView))
    }

    /** Opens the profile tab (when not open yet) and waits for its screen. */
    private fun profileOf(main: MainActivity): ProfileFragment {
        if (main.findNavController(R.id.navHostFragment).currentDestination?.id != R.id.profileFragment) {
            main.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.profileFragment
        }
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        runUntil { (host.childFragmentManager.primaryNavigationFragment as? ProfileFragment)?.view != null }
        return host.childFragmentManager.primaryNavigationFragment as ProfileFragment
    }
}
