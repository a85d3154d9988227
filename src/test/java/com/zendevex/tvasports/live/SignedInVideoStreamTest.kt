package com.zendevex.tvasports.live

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.jwplayer.pub.view.JWPlayerView
import com.nurun.tva_sports.R
import com.sydarix.qub.toolbox.live.VideoStreamFragment
import com.zendevex.tvasports.start.BackendRule
import com.zendevex.tvasports.video.VideoFragment
import com.zendevex.tvasports.start.fragments
import com.zendevex.tvasports.start.runUntil
import com.zendevex.tvasports.start.screenTexts
import com.zendevex.tvasports.start.startSignedIn
import com.zendevex.tvasports.start.tapComposeText
import jwplayer.JwVideoPlayerFragment
import media.MediaItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import player.events.PlayerBridge

// On the video tab, a channel of the live list opens its screen, whose "… en direct" button opens the
// stream page. The page shows the program on air (the channel's schedule on the replacement server), and its player
// area holds the player that the app's factory gives for a live stream, the JW player, set up with the stream that
// the player catalog gives for it (its web player script stays held behind the licence check).
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class SignedInVideoStreamTest {
    @get:Rule
    val backend = BackendRule()

    private fun <T : View> find(type: Class<T>, view: View?, test: (T) -> Boolean = { true }): T? = when {
        type.isInstance(view) && test(type.cast(view)!!) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(type, view.getChildAt(it), test) }
        else -> null
    }

    @Test
    fun channelStreamButtonOpensTheLiveStream() {
        val main = startSignedIn()
        val navController = main.findNavController(R.id.navHostFragment)
        main.findViewById<View>(R.id.videoFragment).performClick()
        // The live list is below the screen: the video page is scrolled to it.
        fun pageList() = fragments(main.supportFragmentManager).filterIsInstance<VideoFragment>().firstOrNull()
            ?.view?.findViewById<RecyclerView>(R.id.swipeRefreshRecyclerView)
        runUntil { (pageList()?.adapter?.itemCount ?: 0) > 2 }
        pageList()!!.scrollToPosition(2)
        tapComposeText(main.window.decorView, "Sports 1")
        fun streamButton() = find(Button::class.java, main.window.decorView) { it.text == "Sports 1 en direct" }
        runUntil { streamButton()?.isShown == true }
        streamButton()!!.performClick()

        // The program on air, whatever the hour: Sports 1's schedule covers the whole day.
        val programs = listOf("Reprises de nuit", "Le Matin des sports", "Sports 1 en après-midi", "Le Vestiaire",
            "Hockey de la Ligue des Glaces", "Le Résumé")
        runUntil { screenTexts(main.window.decorView).any { it in programs } }
        assertEquals(R.id.videoStreamFragment, navController.currentDestination?.id)
        assertTrue(screenTexts(main.window.decorView).any { it in programs })

        val page = fragments(main.supportFragmentManager).filterIsInstance<VideoStreamFragment>().single()
        val live = page.childFragmentManager.findFragmentById(R.id.videoFragmentContainer) as JwVideoPlayerFragment
        fun items() = (find(JWPlayerView::class.java, live.view)?.player as? PlayerBridge)?.playerState?.playerSettings
            ?.playlist.orEmpty().filterIsInstance<MediaItemData>()
        // The JW player core loads its classes and web player on first use, which can take a while in real time.
        val deadline = System.currentTimeMillis() + 60_000
        while (items().isEmpty() && System.currentTimeMillis() < deadline) runUntil { items().isNotEmpty() }
        assertEquals("${backend.server.url}/media/live-sports-1.m3u8", items().single().file)
        assertEquals("Sports 1 en direct", items().single().title)
    }
}
