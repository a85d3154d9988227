/*
 * Connects a socket channel client to app callbacks by subscribing to a fixed set of device and
 * profile events and turning each incoming JSON event into a call on the matching music,
 * video-owner, deletion or profile listener. Outgoing events go through emit, which wraps the
 * target channels under the key a subclass supplies. A token refresh through LibraryRefresher is
 * requested on every login-state emission, on reset and on close, but only while the session token
 * is not expired. All background work shares one IO scope whose SupervisorJob and logging handler
 * keep one failed coroutine from cancelling the others.
 */
package app.content4

import channel.ChannelClient
import channel.ChannelController
import logging.Logger
import app.playback.LibraryRefresher
import app.session2.SessionRepository
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import media.callbacks.ErrorCallback
import media.callbacks.JsonDataListener
import media.callbacks.OwnerListener
import media.callbacks.PlaybackListener
import media.callbacks.StringCallback
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

abstract class BaseSocketService(
    private val socketService: ChannelClient,
    private val socketTokenProvider: LibraryRefresher,
    private val authenticationService: SessionRepository
) : ChannelController, JsonDataListener {

    /**
     * Each setter replaces the single stored listener, so only the most recent one receives
     * events.
     */
    private var musicListener: StringCallback? = null
    private var teleListener: OwnerListener? = null
    private var profileListeners: MutableList<PlaybackListener> = mutableListOf()
    /**
     * This must be declared before the init block, because observeLoginFlow launches into it
     * during construction.
     */
    private val scope =
        CoroutineScope(Dispatchers.IO + SupervisorJob() + SocketExceptionHandler())

    init {
        observeLoginFlow()
    }

    override fun onClose() {
        updateSocketToken()
    }

    /**
     * Sends a video-start event with an optional single payload object: permissions ["a"] and a
     * null owner give [{"permissions":["a"]}], and empty permissions with a null owner give an
     * empty list rather than null.
     */
    override fun addChannels(permissions: List<String>, owner: ContentOwnerEnum?, vararg channels: String) {
        val payload = mutableListOf<JSONObject>()
        val `object` = JSONObject()
        if (permissions.isNotEmpty()) {
            `object`.putOpt("permissions", JSONArray(permissions))
        }
        if (owner != null) {
            `object`.putOpt("owner", owner.value)
        }
        if (`object`.length() > 0) payload.add(`object`)
        emit("other_device_start_video", payload, *channels)

    }

    /**
     * The event listener is set and every event name registered before the token refresh is
     * requested.
     */
    override fun reset() {
        socketService.subscribe(*channels)
        socketService.setEventListener(this)
        socketService.listenTo("other_device_start_music")
        socketService.listenTo("other_device_start_video")
        socketService.listenTo("user_deleted")
        socketService.listenTo("account_profile_added")
        socketService.listenTo("account_profile_updated")
        socketService.listenTo("account_profile_removed")
        updateSocketToken()
    }

    abstract val payloadKey: String

    private var profileDeletedListener: ErrorCallback? = null

    override fun setListener(qubProfileDeletedSocketListener: ErrorCallback) {
        profileDeletedListener = qubProfileDeletedSocketListener
    }

    /**
     * Event names outside the six registered ones are ignored, and a null object still reaches the
     * listeners, with empty strings or nulls in place of its fields.
     */
    override fun onJsonData(socketEventName: String, `object`: JSONObject?) {
        when (socketEventName) {
            "other_device_start_music" -> musicListener?.onValue(socketEventName)
            "other_device_start_video" -> {
                val profileId: String? = `object`?.optString("owner")
                var owner: ContentOwnerEnum? = null
                try {
                    // A missing "owner" key gives an empty string from optString, valueOf throws
                    // for it, and owner stays null.
                    owner = ContentOwnerEnum.valueOf(profileId ?: "")
                } catch (ignore: IllegalArgumentException) {
                    // If there is an unknown value return null
                }
                val permissionsList = `object`?.optJSONArray("permissions")
                // The permissions array is copied element by element, and an absent array becomes
                // an empty list.
                val permissions = permissionsList?.let { array ->
                    List(array.length()) { i -> array.getString(i) }
                } ?: emptyList()
                teleListener?.onOwnerSelected(socketEventName, permissions, owner)
            }

            "user_deleted" -> profileDeletedListener?.onError(socketEventName)

            "account_profile_added" -> profileListeners.forEach {
                it.onStart()
            }

            "account_profile_updated" -> {
                val profile = `object`?.optJSONObject("profile")
                profileListeners.forEach {
                    // Absent id, name or imagePath fields are passed on as empty strings.
                    it.onUpdate(
                        profile?.optString("id") ?: "",
                        profile?.optString("name") ?: "",
                        profile?.optString("imagePath") ?: ""
                    )
                }
            }

            "account_profile_removed" -> {
                val profile = `object`?.optJSONObject("profile")
                profileListeners.forEach {
                    it.onFinish(profile?.optString("id") ?: "")
                }
            }

            else -> {}
        }
    }

    override fun setCallback(qubTeleSocketListener: OwnerListener) {
        teleListener = qubTeleSocketListener
    }

    override fun setHandler(qubMusicSocketListener: StringCallback) {
        musicListener = qubMusicSocketListener
    }

    /**
     * Channels "a" and "b" become a JSON object mapping payloadKey to ["a","b"], which is sent
     * together with the separate payload list.
     */
    @Throws(JSONException::class)
    open fun emit(action: String, payload: List<JSONObject>?, vararg channels: String?) {
        val jsonObject = JSONObject()
        jsonObject.put(payloadKey, JSONArray(channels))
        socketService.sendEvent(action, jsonObject, payload)
    }

    open fun updateSocketToken() {
        // The refresh is skipped while the token is expired, and when it does run it runs
        // asynchronously on the IO scope.
        if (!authenticationService.isTokenExpired()) {
            scope.launch {
                socketTokenProvider.refresh()
            }
        }
    }

    private fun observeLoginFlow() {
        scope.launch {
            // Collection lasts as long as the scope, so each login-state emission triggers another
            // refresh check.
            authenticationService.getLoginState().collect {
                updateSocketToken()
            }
        }
    }

    companion object {
        /**
         * Logs the failure text only; the supervisor job keeps sibling coroutines running.
         */
        private class SocketExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                Logger.error(exception.toString())
            }
        }
    }
}
