package app.ui.utils

import android.net.Uri
import app.config3.RemoteConfigSource
import app.session2.SessionRepository
import com.sydarix.qub.common.media.dto.PermissionEnum
import permission.PermissionChecker

/**
 * What the story web pages need besides their address: the HTTP credentials of the configured story
 * hosts, and the query string that tells a page the reader's state. Configuration and session are
 * read on every call, so a new configuration or a sign-in takes effect at the next page load.
 */
class ContentRepository(
    private val configService: RemoteConfigSource,
    private val loginStatusProvider: SessionRepository,
    private val subscriptionStatusProvider: PermissionChecker
) {

    /**
     * The credentials of the main story host: the configuration's webAuth entry (user to password),
     * null when it holds none.
     */
    val primaryCredentials: Pair<String, String>?
        get() = configService.appConfig.webAuth.entries.firstOrNull()?.toPair()

    /**
     * The credentials of the test story host, from webTestAuth the same way.
     */
    val secondaryCredentials: Pair<String, String>?
        get() = configService.appConfig.webTestAuth.entries.firstOrNull()?.toPair()

    /**
     * "?connected=<signed in>&subscriber=<has the app's subscription>", then
     * "&bypassEmbargo=<value>" (URL-encoded) when a story is asked for before its publication date.
     */
    fun buildQueryParameters(bypassEmbargo: String?): String {
        val query = StringBuilder("?connected=").append(loginStatusProvider.isLoggedIn())
            .append("&subscriber=").append(subscriptionStatusProvider.hasPermissions(listOf(PermissionEnum.TVASD.value)))
        if (!bypassEmbargo.isNullOrBlank()) query.append("&bypassEmbargo=").append(Uri.encode(bypassEmbargo))
        return query.toString()
    }
}
