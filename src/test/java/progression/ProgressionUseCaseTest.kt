package progression

import android.app.Application
import app.progression.ProgressionApi
import app.progression.ProgressionBodyApi
import backend.BackendServer
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.progression.ProgressionBody
import com.zendevex.tvasports.start.fetchConfig
import com.zendevex.tvasports.start.signIn
import com.zendevex.tvasports.start.startAppKoin
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Job K8: a signed-in user's resume point, saved through the progress service the player analytics use, is read
// back by the app's progression use case from the replacement server.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProgressionUseCaseTest {
    private val server = BackendServer.start()

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
        System.clearProperty("backend.url")
    }

    @Test
    fun savedProgressIsReadBack() {
        val koin = startAppKoin(server)
        koin.fetchConfig()
        koin.signIn()

        val body = ProgressionBody("201", "42", "VIDEO", false, false, null, null, ContentOwnerEnum.TVAS)
        val saved = runBlocking { koin.get<ProgressionBodyApi>(named("QUB_PROGRESS_SERVICE")).saveProgression(body) }
        assertEquals(true, saved?.data)

        val progression = runBlocking { koin.get<ProgressionApi>().getProgression("201") }!!
        assertEquals(Status.SUCCESS, progression.status)
        assertEquals(42.0, progression.data!!.progress, 0.0)
    }
}
