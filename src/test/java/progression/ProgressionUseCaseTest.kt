package progression

import android.app.Application
import android.os.Looper
import app.appModule
import app.config3.RemoteConfigSource
import app.content3.uiModule
import app.progression.ProgressionApi
import app.progression.ProgressionBodyApi
import app.session2.SessionRepository
import backend.BackendServer
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.progression.ProgressionBody
import common.commonModule
import data.dataModule
import domain.domainModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import service.serviceModule
import toolbox.toolboxModule
import java.net.HttpURLConnection
import java.net.URL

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
        System.setProperty("backend.url", server.url)
        stopKoin()
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(appModule, commonModule, dataModule, domainModule, toolboxModule, serviceModule, uiModule)
        }
        val koin = GlobalContext.get()
        runBlocking { koin.get<RemoteConfigSource>().fetchConfig() }
        shadowOf(Looper.getMainLooper()).idle()
        val session = koin.get<SessionRepository>(named("QUB_CONNECT_AUTH_SERVICE"))
        val signInPage = URL(session.buildAuthUrl(emptyMap())).readText()
        val login = Regex("href=\"([^\"]*oauth/login[^\"]*)\"").find(signInPage)!!.groupValues[1].replace("&amp;", "&")
        val page = URL(login).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        runBlocking { session.exchangeAuthCode(page.getHeaderField("Location").substringAfter("code=").substringBefore('&')) }

        val body = ProgressionBody("201", "42", "VIDEO", false, false, null, null, ContentOwnerEnum.TVAS)
        val saved = runBlocking { koin.get<ProgressionBodyApi>(named("QUB_PROGRESS_SERVICE")).saveProgression(body) }
        assertEquals(true, saved?.data)

        val progression = runBlocking { koin.get<ProgressionApi>().getProgression("201") }!!
        assertEquals(Status.SUCCESS, progression.status)
        assertEquals(42.0, progression.data!!.progress, 0.0)
    }
}
