package progression

import app.progression.ProgressionApi
import app.progression.ProgressionBodyApi
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.progression.ProgressionBody
import com.zendevex.tvasports.start.BackendRule
import com.zendevex.tvasports.start.fetchConfig
import com.zendevex.tvasports.start.signIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner

// A signed-in user's resume point, saved through the progress service the player analytics use, is read
// back by the app's progression use case from the replacement server.
@RunWith(RobolectricTestRunner::class)
class ProgressionUseCaseTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun savedProgressIsReadBack() {
        val koin = GlobalContext.get()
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
