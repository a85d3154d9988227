package profiles

import android.app.Application
import backend.BackendServer
import com.zendevex.tvasports.start.fetchConfig
import com.zendevex.tvasports.start.signIn
import com.zendevex.tvasports.start.startAppKoin
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Job D7's data path: the connection screen's account-profiles use case, as the app's Koin modules join it, lists
// the signed-in user's profiles from the replacement server (a new user has none yet), then from its cache.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountProfilesUseCaseTest {
    private val server = BackendServer.start()

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
        System.clearProperty("backend.url")
    }

    @Test
    fun listsTheSignedInUsersProfiles() {
        val koin = startAppKoin(server)
        koin.fetchConfig()
        val userId = koin.signIn().getUserSession()?.uuid!!
        val useCase = koin.get<GetUserAccountProfilesUseCase>()

        assertEquals(emptyList<Any>(), runBlocking { useCase.execute(userId, true) })
        // Without a forced refresh the same user's profiles come from the use case's cache, not the server.
        server.stop()
        assertEquals(emptyList<Any>(), runBlocking { useCase.execute(userId, false) })
    }
}
