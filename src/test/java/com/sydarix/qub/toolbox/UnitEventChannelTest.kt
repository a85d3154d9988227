package com.sydarix.qub.toolbox

import android.app.Application
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Job A3: a refresh asked when the app comes back to the foreground reaches the screen that observes content.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UnitEventChannelTest {
    @Test
    fun refreshReachesTheObserver() = runBlocking {
        val source: ContentSource = UnitEventChannel()
        val observed = async { source.observeContent().first() }
        withTimeout(5_000) { source.refreshContent() }
        assertEquals(Unit, withTimeout(5_000) { observed.await() })
    }
}
