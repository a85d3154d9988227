package app.usecase.settings

import android.app.Application
import app.update.usecase.GetVersionStatusUseCase
import backend.BackendServer
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.version.dto.AppUpdateState
import com.zendevex.tvasports.start.fetchConfig
import com.zendevex.tvasports.start.startAppKoin
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Job B5's data path: the app's version-status use case asks the replacement server about the version it runs and
// gets a forced update below the minimum, a suggested one below the current version, and none at the current one.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VersionStatusUseCaseTest {
    private val server = BackendServer.start()

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
        System.clearProperty("backend.url")
    }

    @Test
    fun statusFollowsTheVersionAsked() {
        val koin = startAppKoin(server)
        koin.fetchConfig()
        val useCase = koin.get<GetVersionStatusUseCase>()
        val family = koin.get<FamilyTypeEnum>(named("TVAS_FAMILY_TYPE_NAME"))

        assertEquals(AppUpdateState.FORCE, runBlocking { useCase(family, "3.9.0", "15") }.data?.appUpdateState)
        assertEquals(AppUpdateState.SUGGESTED, runBlocking { useCase(family, "4.2.0", "15") }.data?.appUpdateState)
        assertNull(runBlocking { useCase(family, "4.5.3", "15") }.data?.appUpdateState)
        assertEquals("4.5.3", runBlocking { useCase(family, "4.2.0", "15") }.data?.suggestedVersion)
    }
}
