package app.auth

import app.session2.SessionRepository
import com.zendevex.tvasports.start.BackendRule
import com.zendevex.tvasports.start.fetchConfig
import com.zendevex.tvasports.start.signInRedirect
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner

// Sign-in and session: the connect session that the app's Koin modules build signs in with the code
// that the replacement server's sign-in page hands back, renews its token with the refresh token, and signs out.
@RunWith(RobolectricTestRunner::class)
class QubAuthenticationServiceTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun signsInRefreshesAndSignsOut() {
        val koin = GlobalContext.get()
        koin.fetchConfig()
        val session = koin.get<SessionRepository>(named("QUB_CONNECT_AUTH_SERVICE"))
        assertFalse(session.isLoggedIn())

        // The sign-in page lists the demonstration accounts; picking one redirects to the app's scheme with the code,
        // as the web view would see it.
        val redirect = koin.signInRedirect()
        assertTrue(redirect, redirect.startsWith("tvasports://"))
        val code = redirect.substringAfter("code=").substringBefore('&')

        runBlocking { session.exchangeAuthCode(code) }
        assertTrue(session.isLoggedIn())
        val first = session.getUserSession()?.accessToken
        assertNotNull(first)

        runBlocking { session.revokeSession() }
        assertNotEquals(first, session.getUserSession()?.accessToken)

        session.disconnect()
        assertFalse(session.isLoggedIn())
        assertEquals(null, session.getUserSession()?.accessToken)
    }
}
