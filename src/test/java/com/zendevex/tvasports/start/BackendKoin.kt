package com.zendevex.tvasports.start

import android.os.Looper
import app.config3.RemoteConfigSource
import app.session2.SessionRepository
import kotlinx.coroutines.runBlocking
import org.koin.core.Koin
import org.koin.core.qualifier.named
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** Fetches the configuration, as the splash screen does before anything else. */
fun Koin.fetchConfig() {
    runBlocking { get<RemoteConfigSource>().fetchConfig() }
    shadowOf(Looper.getMainLooper()).idle()
}

/** The redirect that the server's sign-in page sends after a tap on its first account, as the web view would see it. */
fun Koin.signInRedirect(): String {
    val session = get<SessionRepository>(named("QUB_CONNECT_AUTH_SERVICE"))
    val signInPage = URL(session.buildAuthUrl(emptyMap())).readText()
    val login = Regex("href=\"([^\"]*oauth/login[^\"]*)\"").find(signInPage)!!.groupValues[1].replace("&amp;", "&")
    val page = URL(login).openConnection() as HttpURLConnection
    page.instanceFollowRedirects = false
    return page.getHeaderField("Location")
}

/** Signs in with the first account of the server's sign-in page, exchanging the redirect's code as the app does. */
fun Koin.signIn(): SessionRepository {
    val session = get<SessionRepository>(named("QUB_CONNECT_AUTH_SERVICE"))
    val code = signInRedirect().substringAfter("code=").substringBefore('&')
    runBlocking { session.exchangeAuthCode(code) }
    return session
}
