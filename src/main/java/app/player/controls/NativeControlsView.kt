/*
 * Draws a play/pause, settings and scheduler overlay on top of a JW player view and shows or hides
 * it in response to remote keys, clicks and player or ad events. The host must call attachPlayer
 * before any key or click reaches the view, because the lateinit player is read on those paths.
 * Each interaction restarts a 3-second timer that hides the controls, but only while the player is
 * PLAYING. The host's NativeControlsListener decides whether the scheduler button may show and
 * receives settings and scheduler requests until clearContract drops it.
 */
package app.player.controls

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import app.player.api.Player2
import com.jwplayer.pub.api.PlayerState
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.view.JWPlayerView
import com.nurun.tva_sports.R
import events.AdBreakEvent
import events.AdCompleteEvent2
import events.AdStartEvent
import listeners.AdEventListeners
import listeners.AdEventTypes
import listeners.PlayerEventListeners
import player.view.PlayerViewHelper
import kotlin.jvm.JvmOverloads

/**
 * [NativeControlsView] handles the controls shown over the player view.
 */
class NativeControlsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr),
    View.OnClickListener, View.OnKeyListener, AdEventTypes.OnAdStartListener, PlayerEventListeners.OnPauseListener, AdEventListeners.OnAdBreakStartListener {

    //view
    private val focusHolder: View
    /**
     * Backdrop that is shown and hidden together with the play/pause and settings buttons.
     */
    private val controlsBg: View
    private lateinit var playerView: JWPlayerView
    private val playPauseButton: ImageView
    private val settingsButton: View
    private val schedulerButton: View

    //internal state
    private lateinit var player: Player2

    /**
     * When null, every host call becomes a no-op and the scheduler button always stays GONE.
     */
    private var contract: NativeControlsListener? = null

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this view, so the hide
     * runs on that thread.
     */
    private val handler = Handler()
    private val hideDelayMs: Long = 3000L
    /**
     * One shared Runnable instance, so removeCallbacks can cancel the pending hide before a new
     * one is posted.
     */
    private val hideRunnable = Runnable { hideControlsIfPlaying() }

    init {
        View.inflate(context, R.layout.player_controls_jwt_ott, this)

        focusHolder = findViewById(R.id.focusHolder)
        controlsBg = findViewById<View>(R.id.controlsBg)
        playPauseButton = findViewById<ImageView>(R.id.play_and_pause_button)
        settingsButton = findViewById<View>(R.id.settings)
        schedulerButton = findViewById<View>(R.id.scheduler)

        // All four views share these listeners, and onKey and onClick tell them apart by view id.
        listOf(focusHolder, playPauseButton, settingsButton, schedulerButton).forEach {
            it.setOnKeyListener(this)
            it.setOnClickListener(this)
        }

        setPlayIcon()
    }


    /**Using this as a hide timer task method. **/
    private fun hideControlsIfPlaying() {
        // While paused or in any other state, the controls stay on screen after the timer fires.
        if (!isPlayerActive) return

        toggleControls(View.GONE)
    }

    /**
     * Showing needs adPosition to be 0 or less and the state to be PLAYING or PAUSED. For example,
     * adPosition 0 with PAUSED passes, and BUFFERING fails.
     */
    private fun canShowControls() = !(player.adPosition > 0) &&
            player.state in listOf(PlayerState.PLAYING, PlayerState.PAUSED)

    private val isPlayerActive
        get() = player.state == PlayerState.PLAYING

    private fun setPlayIcon() = playPauseButton.setImageResource(R.drawable.ic_player_play)
    /**
     * Removing before posting keeps at most one hide pending, so each interaction pushes the hide
     * a full 3000 ms later.
     */
    private fun scheduleAutoHide() {
        handler.removeCallbacks(hideRunnable)
        handler.postDelayed(hideRunnable, hideDelayMs)
    }

    private fun toggleControls(visibility: Int) {
        when (visibility) {
            View.VISIBLE -> {
                if (!canShowControls()) return

                // When the controls are already visible, nothing is done here. Repeated presses do
                // not steal focus back to play/pause.
                if (playPauseButton.visibility != View.VISIBLE) {
                    setControlsVisibility(View.VISIBLE)
                    playPauseButton.requestFocus()
                    scheduleAutoHide()
                }
            }

            else -> {
                // Hiding is skipped unless the player is PLAYING, so a scheduler click or an ad
                // break while paused leaves the controls up. Focus moves to focusHolder first, so
                // the next key lands there and shows the controls again.
                if (isPlayerActive) {
                    focusHolder.requestFocus()
                    setControlsVisibility(View.GONE)
                }
            }
        }
    }

    private fun togglePlayPause() {
        if (isPlayerActive) {
            player.pause()
        } else {
            player.play()
        }
    }

    private fun setControlsVisibility(visibility: Int) {
        // The scheduler button shows only when the controls are being shown and the host reports
        // an active player. For example, VISIBLE with no contract gives GONE.
        val schedVisibility = when (visibility == View.VISIBLE) {
            true -> if (contract?.isPlayerActive() == true) View.VISIBLE else View.GONE
            else -> View.GONE
        }
        schedulerButton.visibility = schedVisibility

        listOf(
            controlsBg, playPauseButton, settingsButton
        ).forEach {
            it.visibility = visibility
        }
    }

    /**
     * Switches to the pause icon and restarts the hide timer.
     */
    override fun onAdStart(playEvent: AdStartEvent) {
        playPauseButton.setImageResource(R.drawable.ic_player_pause)
        scheduleAutoHide()
    }

    override fun onAdBreakEnded(pauseEvent: AdCompleteEvent2) {
        playPauseButton.setImageResource(R.drawable.ic_player_play)
    }

    fun clearContract() {
        contract = null
    }

    /**
     * Registers this view for PLAY, PAUSE and AD_BREAK_START. It also sets playerView, which
     * onAdBreakStart needs.
     */
    fun attachPlayer(player: Player2, playerView: JWPlayerView) {
        this.playerView = playerView
        this.player = player
        player.addEventListener(EventType.PLAY, this)
        player.addEventListener(EventType.PAUSE, this)
        player.addEventListener(EventType.AD_BREAK_START, this)
    }

    /**
     * Mirrors the three registrations in attachPlayer. It touches the lateinit player, so it needs
     * attachPlayer to have run.
     */
    fun unregisterPlayerEvents() {
        player.removeEventListener(EventType.PLAY, this)
        player.removeEventListener(EventType.PAUSE, this)
        player.removeEventListener(EventType.AD_BREAK_START, this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.focusHolder -> toggleControls(View.VISIBLE)
            R.id.play_and_pause_button -> togglePlayPause()
            R.id.settings -> {
                contract?.openSettings()

                // Settings opens first, and then playback pauses if it was playing.
                if (isPlayerActive) player.pause()
            }

            R.id.scheduler -> {
                toggleControls(View.GONE)
                contract?.openScheduler()
            }
        }
        // Every click restarts the hide timer, including one that has just hidden the controls.
        scheduleAutoHide()
    }

    /**
     * Shows the controls when the focus holder receives a key.
     * Keys on the other views are not consumed and only restart the auto-hide timer.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Back is never consumed, so the host can handle it.
        if (keyCode == KeyEvent.KEYCODE_BACK) return false

        when (v?.id) {
            R.id.focusHolder -> {
                // The key action is not checked, so both key-down and key-up come here. The
                // visibility check in toggleControls keeps the second one from doing anything.
                toggleControls(View.VISIBLE)

                return true
            }

            else -> {
                scheduleAutoHide()
                return false
            }
        }
    }

    fun setContract(contract: NativeControlsListener) {
        this.contract = contract
    }

    /* Ads listener. Hide the controls when an ad break starts. */
    override fun onAdBreakStart(event: AdBreakEvent?) {
        toggleControls(View.GONE)
        // Uses the playerView stored by attachPlayer.
        PlayerViewHelper.hideAdOverlay(playerView)
    }
}
