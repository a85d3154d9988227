package com.zendevex.tvasports.start

import backend.BackendServer
import com.segment.analytics.Analytics
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin

/** The replacement backend for one test: named to the app by `backend.url`, stopped with the app's Koin (and Segment's client) after the test. */
class BackendRule : ExternalResource() {
    val server: BackendServer = BackendServer.start()

    override fun before() {
        System.setProperty("backend.url", server.url)
    }

    override fun after() {
        server.stop()
        stopKoin()
        // Segment's client is one a process, as Koin is: the next test's app starts afresh and builds its own.
        listOf("singleton", "INSTANCES").map { Analytics::class.java.getDeclaredField(it).apply { isAccessible = true } }
            .let { (singleton, instances) -> singleton.set(null, null); (instances.get(null) as MutableList<*>).clear() }
        System.clearProperty("backend.url")
    }
}
