package com.zendevex.tvasports.analytics

import android.view.View
import app.player.viewmodel.PlayerSharedViewModel
import com.nurun.tva_sports.R
import com.sydarix.qub.toolbox.video.VideoDetailsFragment
import com.zendevex.tvasports.start.BackendRule
import com.zendevex.tvasports.start.fragments
import com.zendevex.tvasports.start.runUntil
import com.zendevex.tvasports.start.startSignedIn
import com.zendevex.tvasports.start.tapComposeText
import com.zendevex.tvasports.start.tapOnVideoTab
import exclusivecontent.MessageDialogFragment
import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Socket
import androidx.navigation.findNavController
import app.session2.SessionRepository
import org.koin.core.qualifier.named
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import java.net.HttpURLConnection
import java.net.URL

// While this device plays an episode, another device of the user starting a video of the same owner (an event
// on the configuration's app channel of the replacement socket server) pauses it here and shows the other-device dialog;
// the user's account deleted (a user_deleted event on the app channel) signs the user out to the connection screen.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class SignedInSocketTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun anotherDeviceStartingAVideoShowsTheOtherDeviceDialog() {
        val main = tapOnVideoTab("Le Vestiaire")
        tapComposeText(main.window.decorView, "Episode 11: Le Vestiaire, épisode 11")
        runUntil { fragments(main.supportFragmentManager).filterIsInstance<VideoDetailsFragment>().any { it.view != null } }
        val player = GlobalContext.get().get<PlayerSharedViewModel>()
        runUntil { player.getCurrentTrack() != null }
        // The episode that the details put in the shared player's queue is played there, as a deep link's tracks are.
        player.playDeepLinkTracks(listOf(player.getCurrentTrack()!!))
        runUntil { player.isPlayingLiveData.value == true }
        // This device's start goes to the user's own channel.
        fun startSent() = backend.server.sockets.events.any { it["event"] == "other_device_start_video" && it["channels"] == listOf("u-1001") }
        runUntil { startSent() }
        assertTrue(startSent())

        val otherDevice = otherDevice("sports-app")
        otherDevice.emit("other_device_start_video", JSONObject().put("channels", JSONArray(listOf("sports-app"))), JSONObject().put("owner", "TVAS"))

        fun dialog() = main.supportFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().firstOrNull()
        runUntil { dialog()?.dialog?.isShowing == true }
        otherDevice.close()
        assertTrue(dialog()!!.dialog!!.isShowing)
        runUntil { player.isPlayingLiveData.value == false }
        assertEquals(false, player.isPlayingLiveData.value)
    }

    @Test
    fun userDeletedSignsTheUserOut() {
        val main = startSignedIn()
        val otherDevice = otherDevice("sports-app")
        otherDevice.emit("user_deleted", JSONObject().put("channels", JSONArray(listOf("sports-app"))))

        val navController = main.findNavController(R.id.navHostFragment)
        runUntil { navController.currentDestination?.id == R.id.connectionFragment }
        otherDevice.close()
        assertEquals(R.id.connectionFragment, navController.currentDestination?.id)
        assertFalse(GlobalContext.get().get<SessionRepository>(named("QUB_CONNECT_AUTH_SERVICE")).isLoggedIn())
    }

    /** Another device of the user: a socket.io client of the replacement server, subscribed to [channel] with a token. */
    private fun otherDevice(channel: String): Socket {
        val token = (URL(backend.server.url + "/socket/token").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            outputStream.close()
            JSONObject(inputStream.reader().readText()).getString("socketToken")
        }
        val otherDevice = IO.socket(backend.server.url)
        var subscribed = false
        otherDevice.on("connect") {
            otherDevice.emit("subscribe", JSONObject().put("socketToken", token).put("channels", JSONArray(listOf(channel))), Ack { subscribed = true })
        }
        otherDevice.connect()
        runUntil { subscribed }
        return otherDevice
    }
}
