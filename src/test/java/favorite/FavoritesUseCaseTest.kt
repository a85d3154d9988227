package favorite

import android.app.Application
import android.os.Looper
import app.appModule
import app.config3.RemoteConfigSource
import app.content.api2.EntityDetailsSource
import app.content3.uiModule
import app.session2.SessionRepository
import backend.BackendServer
import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.library.ContentDto
import common.commonModule
import data.dataModule
import domain.domainModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
import usecase.AddToLibraryUseCase
import usecase.DeleteFavoriteUseCase
import usecase.GetStateFavoriteUseCase
import java.net.HttpURLConnection
import java.net.URL

// Job I2's data path: a signed-in user adds a story to the library, the app sees it there, removes it, and sees it
// gone, through the app's favourite use cases over the replacement server's favourites.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoritesUseCaseTest {
    private val server = BackendServer.start()

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
        System.clearProperty("backend.url")
    }

    @Test
    fun addCheckRemove() {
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

        val story = runBlocking {
            koin.get<EntityDetailsSource>().getEntityDetails<ContentDto>(EntityDetailsParams(slug = "harfangs-blanchissent-loups"))
        }!!.data!!
        val state = koin.get<GetStateFavoriteUseCase>()
        assertFalse(runBlocking { state.isInLibrary(story) })

        assertEquals(Status.SUCCESS, runBlocking { koin.get<AddToLibraryUseCase>().addToLibrary(story) }.status)
        assertTrue(runBlocking { state.isInLibrary(story) })

        assertEquals(Status.SUCCESS, runBlocking { koin.get<DeleteFavoriteUseCase>().execute(story) }.status)
        assertFalse(runBlocking { state.isInLibrary(story) })
    }
}
