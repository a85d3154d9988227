package com.zendevex.tvasports.start

import backend.BackendServer
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin

/** The replacement backend for one test: named to the app by `backend.url`, stopped with the app's Koin after the test. */
class BackendRule : ExternalResource() {
    val server: BackendServer = BackendServer.start()

    override fun before() {
        System.setProperty("backend.url", server.url)
    }

    override fun after() {
        server.stop()
        stopKoin()
        System.clearProperty("backend.url")
    }
}
