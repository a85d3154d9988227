/*
 * Refreshes the socket token by posting an empty body to the configured socket URL on the IO
 * dispatcher. The socketToken field of the JSON reply is passed to exchangeAuthCode, and only
 * after that succeeds is the channel client cleared. Every failure is logged, and refresh never
 * throws.
 */
package km

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.LoggerService
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import app.playback.LibraryRefresher
import channel.ChannelClient
import app.session2.SessionRepository
import app.config3.RemoteConfigSource

class SocketTokenProvider(
    private val okHttpClient: OkHttpClient,
    private val socketAuthenticationService: SessionRepository,
    private val socketService: ChannelClient,
    private val configService: RemoteConfigSource,
    private val loggerService: LoggerService
) : LibraryRefresher {
    override suspend fun refresh() {
        // The blocking execute call runs on IO. A failed request or non-JSON reply text throws,
        // and that exception is logged here with a message.
        withContext(Dispatchers.IO) {
            try {
                requestSocketTokenFromServer()
            } catch (e: Exception) {
                loggerService.logError(
                    e,
                    "An error occured while trying to update socket token"
                )
            }
        }
    }

    private suspend fun requestSocketTokenFromServer() {
        val request = Request.Builder()
            .url("${configService.socketConfig.url}${configService.socketConfig.tokenPath}")
            .post(RequestBody.create(null, byteArrayOf()))
            .build()
        val response = okHttpClient.newCall(request).execute()
        // The status code is not checked: any non-empty body is parsed, while a null or empty body
        // skips login.
        val json = response.body?.string() ?: ""
        if (json.isNotEmpty()) {
            val jsonObject = JSONObject(json)
            login(jsonObject)
        }
    }

    private suspend fun login(jsonObject: JSONObject) {
        try {
            // get throws JSONException when the key is absent, which logs and returns before clear
            // runs.
            val socketToken = jsonObject.get("socketToken").toString()
            socketAuthenticationService.exchangeAuthCode(socketToken)
        } catch (e: Exception) {
            loggerService.logException(e)
            return
        }
        try {
            // A failure here is logged separately and does not undo the token exchange above.
            socketService.clear()
        } catch (e: Exception) {
            loggerService.logException(e)
        }
    }

    companion object
}
