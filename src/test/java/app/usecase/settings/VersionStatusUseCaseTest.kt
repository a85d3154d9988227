package app.usecase.settings

import android.app.Application
import android.os.Looper
import app.appModule
import app.config3.RemoteConfigSource
import app.content3.uiModule
import app.update.usecase.GetVersionStatusUseCase
import backend.BackendServer
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.version.dto.AppUpdateState
import common.commonModule
import data.dataModule
import domain.domainModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
        System.setProperty("backend.url", server.url)
        stopKoin()
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(appModule, commonModule, dataModule, domainModule, toolboxModule, serviceModule, uiModule)
        }
        val koin = GlobalContext.get()
        runBlocking { koin.get<RemoteConfigSource>().fetchConfig() }
        shadowOf(Looper.getMainLooper()).idle()
        val useCase = koin.get<GetVersionStatusUseCase>()
        val family = koin.get<FamilyTypeEnum>(named("TVAS_FAMILY_TYPE_NAME"))

        assertEquals(AppUpdateState.FORCE, runBlocking { useCase(family, "3.9.0", "15") }.data?.appUpdateState)
        assertEquals(AppUpdateState.SUGGESTED, runBlocking { useCase(family, "4.2.0", "15") }.data?.appUpdateState)
        assertNull(runBlocking { useCase(family, "4.5.3", "15") }.data?.appUpdateState)
        assertEquals("4.5.3", runBlocking { useCase(family, "4.2.0", "15") }.data?.suggestedVersion)
    }
}
