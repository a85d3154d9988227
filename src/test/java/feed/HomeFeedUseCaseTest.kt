package feed

import android.app.Application
import backend.BackendServer
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.zendevex.tvasports.start.fetchConfig
import com.zendevex.tvasports.start.startAppKoin
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import usecase.HomeFeedUseCase

// Job G1's data path: the home tab's use case, as the app's Koin modules join it, reads v1/home from the replacement
// server through ContentApi and the app's mappers; with the server gone it answers with an error, not a crash.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeFeedUseCaseTest {
    private val server = BackendServer.start()

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
        System.clearProperty("backend.url")
    }

    @Test
    fun homeFeedComesFromTheServer() {
        val koin = startAppKoin(server)
        koin.fetchConfig()
        val useCase = koin.get<HomeFeedUseCase>()
        val family = koin.get<FamilyTypeEnum>(named("TVAS_FAMILY_TYPE_NAME"))

        val feed = runBlocking { useCase.execute(family) }
        assertEquals(Status.SUCCESS, feed.status)
        assertEquals("fil-accueil", feed.data?.slug)
        assertTrue(feed.data!!.associatedEntities.isNotEmpty())

        server.stop()
        assertEquals(Status.ERROR, runBlocking { useCase.execute(family) }.status)
    }
}
