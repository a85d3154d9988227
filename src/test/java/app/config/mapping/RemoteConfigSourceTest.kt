package app.config.mapping

import android.app.Application
import android.os.Looper
import app.config3.RemoteConfigSource
import backend.BackendServer
import com.sydarix.qub.common.configuration.ConfigState
import com.zendevex.tvasports.start.startAppKoin
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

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
        val source = startAppKoin(server).get<RemoteConfigSource>()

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
