package feed

import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.zendevex.tvasports.start.BackendRule
import com.zendevex.tvasports.start.fetchConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import usecase.HomeFeedUseCase

// The error path: once the server can't be reached, the home tab's use case, as the app's Koin joins it,
// answers with an error, not a crash (SignedInStartTest shows the feed it reads when the server answers).
@RunWith(RobolectricTestRunner::class)
class HomeFeedUseCaseTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun homeFeedWithoutTheServerIsAnError() {
        val koin = GlobalContext.get()
        koin.fetchConfig()
        backend.server.stop()

        val feed = runBlocking { koin.get<HomeFeedUseCase>().execute(koin.get<FamilyTypeEnum>(named("TVAS_FAMILY_TYPE_NAME"))) }
        assertEquals(Status.ERROR, feed.status)
    }
}
