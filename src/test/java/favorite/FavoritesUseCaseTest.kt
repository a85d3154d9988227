package favorite

import app.content.api2.EntityDetailsSource
import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.zendevex.tvasports.start.BackendRule
import com.zendevex.tvasports.start.fetchConfig
import com.zendevex.tvasports.start.signIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import usecase.AddToLibraryUseCase
import usecase.DeleteFavoriteUseCase
import usecase.GetStateFavoriteUseCase

// The data path: a signed-in user adds a story to the library, the app sees it there, removes it, and sees it
// gone, through the app's favourite use cases over the replacement server's favourites.
@RunWith(RobolectricTestRunner::class)
class FavoritesUseCaseTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun addCheckRemove() {
        val koin = GlobalContext.get()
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
