package app.config.mapping

import android.app.Application
import android.os.Looper
import app.config3.RemoteConfigSource
import app.content3.uiModule
import app.appModule
import backend.BackendServer
import com.sydarix.qub.common.configuration.ConfigState
import common.commonModule
import data.dataModule
import domain.domainModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import service.serviceModule
import toolbox.toolboxModule

// Job F (configuration at start): the app's Koin modules fetch the remote configuration from the replacement
// server, keep the selected environment, and fall back to the cached copy when the server can't be reached.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteConfigSourceTest {
    private val server = BackendServer.start()

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
        System.clearProperty("backend.url")
    }

    @Test
    fun downloadsThenFallsBackToTheCache() {
        System.setProperty("backend.url", server.url)
        stopKoin()
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(appModule, commonModule, dataModule, domainModule, toolboxModule, serviceModule, uiModule)
        }
        val source = GlobalContext.get().get<RemoteConfigSource>()

        runBlocking { source.fetchConfig() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ConfigState.DOWNLOADED, source.lifecycleOwner.value)
        assertTrue(source.appConfig.storyUrl.startsWith(server.url))

        server.stop()
        runBlocking { source.fetchConfig() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ConfigState.CACHED, source.lifecycleOwner.value)
        assertTrue(source.appConfig.storyUrl.startsWith(server.url))
    }
}
