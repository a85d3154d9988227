/*
 * Runs audio playback as a foreground service that publishes a media session and a MediaStyle
 * notification with transport buttons. onCreate builds the session, registers the channel and
 * enters the foreground with a blank notification. Each later onStartCommand turns the intent
 * action into a playback state and pushes it to the session. It then, on the main-thread scope,
 * loads the large icon on IO, refreshes session metadata, rebuilds the notification and posts it
 * in the foreground again. Subclasses supply the channel id, the MediaItem2 whose fields give
 * notification texts, icons and button flags, and the player whose position goes into the playback
 * state. The session must exist before any notification is built, since building reads its
 * activity and the session token.
 */
package com.sydarix.qub.toolbox.music.player.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.SystemClock
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.PlaybackStateCompat.ACTION_PAUSE
import android.support.v4.media.session.PlaybackStateCompat.ACTION_PLAY
import android.support.v4.media.session.PlaybackStateCompat.ACTION_PLAY_PAUSE
import android.support.v4.media.session.PlaybackStateCompat.ACTION_SKIP_TO_NEXT
import android.support.v4.media.session.PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
import android.support.v4.media.session.PlaybackStateCompat.STATE_BUFFERING
import android.support.v4.media.session.PlaybackStateCompat.STATE_NONE
import android.support.v4.media.session.PlaybackStateCompat.STATE_PAUSED
import android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING
import android.support.v4.media.session.PlaybackStateCompat.STATE_STOPPED
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import androidx.media.MediaBrowserServiceCompat
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media.session.MediaButtonReceiver
import app.config3.RemoteConfigSource
import app.media3.MediaItem2
import app.player.viewmodel.PlayerSharedViewModel
import com.nurun.tva_sports.R
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.toolbox.loadBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.LoggerService
import org.koin.android.ext.android.inject
import player3.TrackPlayer
import java.util.ArrayList

abstract class BasePlayerNotificationForegroundService : MediaBrowserServiceCompat() {
    abstract val channelId: String
    abstract val notificationConfig: MediaItem2
    abstract val player: TrackPlayer

    /**
     * Assigned in onCreate through createMediaSession; any use before that throws.
     */
    private lateinit var mediaSession: MediaSessionCompat
    /**
     * Rebuilt from scratch on every state update, so no actions or state carry over from the
     * previous one.
     */
    private lateinit var playbackStateBuilder: PlaybackStateCompat.Builder
    private lateinit var notification: Notification
    /**
     * Stays null until loadLargeIcon succeeds; a failed load keeps whatever bitmap was there
     * before.
     */
    private var largeIcon: Bitmap? = null
    private lateinit var notificationManager: NotificationManagerCompat
    // Its setter is renamed on the JVM: the platform's Service has a hidden setForeground(boolean).
    @set:JvmName("setInForeground")
    var isForeground: Boolean = false

    /**
     * Last state passed to updatePlaybackState; the UPDATE_NOTIFICATION action replays it to
     * refresh the notification without changing state.
     */
    private var currentPlaybackState: Int = STATE_NONE

    /**
     * Cancelled in onDestroy, so pending notification rebuilds stop with the service.
     */
    private val serviceScope = CoroutineScope(Dispatchers.Main)

    val logger: LoggerService by inject()
    val playbackManager: PlayerSharedViewModel by inject()
    private val preferences: RemoteConfigSource by inject()
    val transportControls: MediaSessionCompat.Callback by inject()

    private val channel = NotificationChannel(
        "audio_background",
        "audio playback",
        NotificationManager.IMPORTANCE_LOW
    )

    /**
     * Adds the "previous" button to the notification.
     */
    private fun addPreviousAction(
        builder: NotificationCompat.Builder,
        actionIndexes: ArrayList<Long>
    ) {
        // The pending intent sends a media-button event carrying this action, which
        // MediaButtonReceiver hands to the media session.
        val actionPrevIntent = MediaButtonReceiver.buildMediaButtonPendingIntent(
            applicationContext, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
        )
        builder.addAction(
            NotificationCompat.Action(
                notificationConfig.id,
                notificationConfig.title,
                actionPrevIntent
            )
        )
        // buildNotification only uses the list's size, to pick which buttons show in the compact
        // view.
        actionIndexes.add(PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
    }

    private fun startForegroundNotification() {
        // The channel must exist before a notification is posted on it.
        createNotificationChannel()

        notification = Notification.Builder(this, channelId).build()

        // Enters the foreground at once with a blank notification; onStartCommand later posts the
        // full media notification.
        startForegroundCompat(1, notification)
    }

    private fun createMediaSession() {

        mediaSession = MediaSessionCompat(
            applicationContext,
            javaClass.simpleName,
            null,
            null
        )

        // Only Samsung devices on API 30 or later get the session marked active here.
        if (isSamsungDevice()) mediaSession.isActive = true

        // The transport callback is attached only when the remote config flag is on; otherwise
        // session commands reach no callback.
        if (preferences.isEnabled) mediaSession.setCallback(transportControls, null)

        // Publishing the token lets browser clients connect; buildNotification also passes it to
        // MediaStyle.
        sessionToken = mediaSession.sessionToken

        val notificationIntent = createContentIntent()
        // May be null when the package has no launch activity.
        mediaSession.setSessionActivity(notificationIntent)
    }

    private fun createNotificationChannel() {
        // With a safe cast, a missing manager skips channel creation without error.
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        notificationManager?.createNotificationChannel(channel)
    }

    /**
     * Buttons depend on the config flags: "previous" if isPlayable, then pause or play by playing
     * state, then "next" if isExplicit.
     */
    private fun buildNotification(): Notification {
        var isPlaying = false
        val kotlinIndex2 = ArrayList<Long>()

        val notificationBuilder = NotificationCompat.Builder(
            this,
            channelId
        )

        val notificationTitle = notificationConfig.contentId
        notificationBuilder.setContentTitle(notificationTitle)
        notificationBuilder.setContentText(notificationConfig.imagePath)
        notificationBuilder.setLargeIcon(largeIcon)

        // A null LiveData value counts as not loading and clears the subtext.
        val isMediaLoading = playbackManager.loadingDialogLiveData.value == true
        if (isMediaLoading) {
            notificationBuilder.setSubText(notificationConfig.description)
        } else {
            notificationBuilder.setSubText(null)
        }

        notificationBuilder.setShowWhen(false)

        // This is the intent set through setSessionActivity in createMediaSession.
        val activity = mediaSession.controller.sessionActivity
        notificationBuilder.setContentIntent(activity)

        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

        val icon = notificationConfig.trackCount
        notificationBuilder.setSmallIcon(icon)

        val location = notificationConfig.rating
        // Colour is set only when rating is non-null; it is read as a colour resource id.
        location?.let {
            val color = ContextCompat.getColor(applicationContext, location)
            notificationBuilder.setColor(color)
        }

        if (notificationConfig.isPlayable) addPreviousAction(notificationBuilder, kotlinIndex2)

        // A null LiveData value counts as not playing, which gives the play button.
        isPlaying = playbackManager.isPlayingLiveData.value == true
        // Show "pause" while playing, "play" otherwise.
        if (isPlaying) addPlayPauseAction(notificationBuilder, kotlinIndex2)
        else addPlayAction(notificationBuilder, kotlinIndex2)

        if (notificationConfig.isExplicit) addNextAction(notificationBuilder, kotlinIndex2)

        // With all three buttons the list holds three entries, giving compact indices [0, 1, 2];
        // with only play it gives [0].
        val indices = kotlinIndex2.indices.toList()
        val indicesArray = indices.toIntArray()

        val mediaStyle = MediaStyle()
        // Links the notification to the session so system media controls drive it.
        mediaStyle.setMediaSession(sessionToken)
        mediaStyle.setShowActionsInCompactView(*indicesArray)

        notificationBuilder.setStyle(mediaStyle)

        return notificationBuilder.build()
    }

    private fun addNextAction(
        builder: NotificationCompat.Builder,
        actionIndexes: ArrayList<Long>
    ) {
        val actionNextIntent = MediaButtonReceiver.buildMediaButtonPendingIntent(
            applicationContext, PlaybackStateCompat.ACTION_SKIP_TO_NEXT
        )

        builder.addAction(
            NotificationCompat.Action(
                notificationConfig.duration,
                notificationConfig.artist,
                actionNextIntent
            )
        )
        actionIndexes.add(PlaybackStateCompat.ACTION_SKIP_TO_NEXT)
    }

    private fun addPlayPauseAction(
        builder: NotificationCompat.Builder,
        actionIndexes: ArrayList<Long>
    ) {
        val icon: Int
        // The icon comes from position for AUDIO_STREAM typology and from index otherwise.
        val typologyIsAudioStream = playbackManager.getCurrentTypology() == TypologyEnum.AUDIO_STREAM
        if (typologyIsAudioStream) {
            icon = notificationConfig.position
        } else {
            icon = notificationConfig.index
        }
        builder.addAction(
            NotificationCompat.Action(
                icon,
                notificationConfig.genre,
                MediaButtonReceiver.buildMediaButtonPendingIntent(
                    applicationContext, PlaybackStateCompat.ACTION_PAUSE
                )
            )
        )
        actionIndexes.add(PlaybackStateCompat.ACTION_PAUSE)
    }

    private fun addPlayAction(builder: NotificationCompat.Builder, actionIndexes: ArrayList<Long>) {
        builder.addAction(
            NotificationCompat.Action(
                notificationConfig.year,
                notificationConfig.subtitle,
                MediaButtonReceiver.buildMediaButtonPendingIntent(
                    applicationContext, PlaybackStateCompat.ACTION_PLAY
                )
            )
        )
        actionIndexes.add(PlaybackStateCompat.ACTION_PLAY)
    }

    /**
     * Intent that reopens the app when the notification is tapped.
     */
    open fun createContentIntent(): PendingIntent? {
        // Returns null when the package has no launch activity.
        val openUI = packageManager?.getLaunchIntentForPackage(packageName) ?: return null
        // The launched activity can read this extra to tell that it was opened from the
        // notification.
        openUI.putExtra("INTENT_IS_COMING_FROM_NOTIFICATION", true)
        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse one PendingIntent and
        // refresh its extras; FLAG_IMMUTABLE is required on API 31 and later.
        return PendingIntent.getActivity(
            this, 0, openUI, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * For example, STATE_PAUSED gives ACTION_PLAY or ACTION_PLAY_PAUSE. Within this class,
     * currentPlaybackState only ever holds NONE, BUFFERING, PLAYING or PAUSED, so the throwing
     * branch is not reached from here.
     */
    private fun mapPlaybackStateToActions(
        playbackState: Int
    ) = when (playbackState) {
        STATE_NONE, STATE_BUFFERING -> 0L
        STATE_STOPPED, STATE_PAUSED -> ACTION_PLAY or ACTION_PLAY_PAUSE
        STATE_PLAYING -> ACTION_PAUSE or ACTION_PLAY_PAUSE
        else -> throw IllegalStateException("PlaybackState [$playbackState] not supported.")
    }

    /**
     * Any client may connect, but the returned root id has no children.
     */
    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): BrowserRoot? {
        // Here we just do not allow external interaction
        return BrowserRoot("empty_root_id", null)
    }

    /**
     * detach() defers the reply, and nothing later sends it.
     */
    override fun onLoadChildren(
        parentId: String,
        result: Result<MutableList<MediaItem?>?>
    ) {
        // Browsing not allowed
        result.detach()
    }

    /**
     * Order matters: the session must exist before startForegroundNotification and any
     * notification build.
     */
    override fun onCreate() {
        super.onCreate()

        notificationManager = NotificationManagerCompat.from(this)

        createMediaSession()

        startForegroundNotification()
    }

    override fun onDestroy() {
        // Cancelling first stops a pending rebuild from resuming after the session is released.
        serviceScope.cancel()
        mediaSession.release()

        super.onDestroy()
    }

    /**
     * Updates the playback state for the received action and refreshes the notification.
     */
    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        // A null intent, as after a sticky restart, skips both the state update and the
        // notification rebuild.
        intent?.let { startIntent ->
            startIntent.action?.let {
                // Unknown actions leave the state unchanged but still rebuild the notification
                // below.
                when (it) {
                    "com.sydarix.qub.musique.player.action.CONNECTING" -> updatePlaybackState(state = STATE_BUFFERING)
                    "com.sydarix.qub.musique.player.action.UPDATE_NOTIFICATION" -> updatePlaybackState(state = currentPlaybackState)
                    "com.sydarix.qub.musique.player.action.PLAY" -> updatePlaybackState(state = STATE_PLAYING)
                    "com.sydarix.qub.musique.player.action.PAUSE" -> updatePlaybackState(state = STATE_PAUSED)
                    else -> Unit
                }
            }

            // Runs on the main thread, suspending only while the icon loads on IO, so metadata and
            // notification use the fresh icon.
            serviceScope.launch {
                loadLargeIcon()
                updateMetadata()
                val notif = buildNotification()
                startForegroundCompat(1234, notif)

                // Read by the subclass's onTaskRemoved.
                isForeground = true
            }
        }

        // The system recreates the service after killing it, then calls onStartCommand with a null
        // intent.
        return START_STICKY
    }

    private fun updatePlaybackState(state: Int) {
        currentPlaybackState = state
        // For example, STATE_PLAYING with isPlayable true and isExplicit false gives ACTION_PAUSE
        // or ACTION_PLAY_PAUSE or ACTION_SKIP_TO_PREVIOUS, matching the notification buttons.
        val actions = mapPlaybackStateToActions(state).let {
            if (notificationConfig.isPlayable) it or ACTION_SKIP_TO_PREVIOUS else it
        }.let {
            if (notificationConfig.isExplicit) it or ACTION_SKIP_TO_NEXT else it
        }
        // A null position falls back to 0.
        val position = player.getCurrentPosition() ?: 0L
        val timeDiff = SystemClock.elapsedRealtime()

        playbackStateBuilder = PlaybackStateCompat.Builder()
            .setActions(actions)
            .setState(
                state,
                // Playback position that will be used by the MediaControllerCompat to
                // determine the current position by extrapolating from playback state's
                // position and update time, assuming playback state continues to progress.
                position,
                // The speed of the playback state.
                1.0f,
                // remember we are using SystemClock so we are adding assuming
                // elapsedRealtime also starts the count after the device has booted
                timeDiff
            )

        mediaSession.setPlaybackState(playbackStateBuilder.build())
    }

    private fun updateMetadata() {
        // Title fields take contentId and artist/subtitle fields take imagePath, each falling back
        // to an empty string; both art keys get the same bitmap, which may be null.
        mediaSession.setMetadata(
            MediaMetadataCompat.Builder()
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, largeIcon)
                .putString(
                    MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, notificationConfig.contentId
                        ?: ""
                )
                .putString(
                    MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, notificationConfig.imagePath
                        ?: ""
                )
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, largeIcon)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, notificationConfig.contentId ?: "")
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, notificationConfig.imagePath ?: "")
                .build()
        )
    }

    /**
     * Loads the large notification icon off the main thread.
     */
    private suspend fun loadLargeIcon() {
        withContext(IO) {
            try {
                val context = applicationContext
                val iconRes = R.drawable.ic_music
                // Written on an IO thread; the caller reads it on the main thread only after
                // withContext returns.
                largeIcon = loadBitmap(context, iconRes, "${notificationConfig.uri}")
            } catch (e: Exception) {
                logger.e(
                    exception = e, message = "An error occured while trying to fetch player notification icon"
                )
            }
        }
    }

    /**
     * The brand is lowercased first, so the "samsung" match ignores case.
     */
    private fun isSamsungDevice() = SDK_INT >= Build.VERSION_CODES.R && Build.BRAND.lowercase().contains("samsung")

    private fun startForegroundCompat(id: Int, notification: Notification) {
        // Below API 34 this uses plain startForeground; from 34 on, ServiceCompat passes
        // FOREGROUND_SERVICE_TYPE_MANIFEST, which applies the types declared in the manifest.
        if (SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(id, notification)
        } else {
            ServiceCompat.startForeground(
                /* service = */ this,
                /* id = */ id,
                /* notification = */ notification,
                /* foregroundServiceType = */ ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST,
            )
        }
    }

    companion object
}
