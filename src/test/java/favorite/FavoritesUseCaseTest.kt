package favorite

import android.app.Application
import app.content.api2.EntityDetailsSource
import backend.BackendServer
import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.zendevex.tvasports.start.fetchConfig
import com.zendevex.tvasports.start.signIn
import com.zendevex.tvasports.start.startAppKoin
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import usecase.AddToLibraryUseCase
import usecase.DeleteFavoriteUseCase
import usecase.GetStateFavoriteUseCase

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
        val koin = startAppKoin(server)
        koin.fetchConfig()
        koin.signIn()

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
