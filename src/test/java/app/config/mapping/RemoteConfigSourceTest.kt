package app.config.mapping

import android.os.Looper
import app.config3.RemoteConfigSource
import com.sydarix.qub.common.configuration.ConfigState
import com.zendevex.tvasports.start.BackendRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The configuration at start: the app's Koin modules fetch the remote configuration from the replacement
// server, keep the selected environment, and fall back to the cached copy when the server can't be reached.
@RunWith(RobolectricTestRunner::class)
class RemoteConfigSourceTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun downloadsThenFallsBackToTheCache() {
        val source = GlobalContext.get().get<RemoteConfigSource>()

        runBlocking { source.fetchConfig() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ConfigState.DOWNLOADED, source.lifecycleOwner.value)
        assertTrue(source.appConfig.storyUrl.startsWith(backend.server.url))

        backend.server.stop()
        runBlocking { source.fetchConfig() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ConfigState.CACHED, source.lifecycleOwner.value)
        assertTrue(source.appConfig.storyUrl.startsWith(backend.server.url))
    }
}
