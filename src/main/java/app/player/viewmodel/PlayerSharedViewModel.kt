/*
 * Bridges the playlist player to the UI: user actions such as play, skip, seek, shuffle and queue
 * edits go to the TrackPlayer, and its callbacks (onStateChanged, onSeekTo, progress and
 * completion) become LiveData values for titles, artwork, progress, queue and flags. While a track
 * plays, a Handler loop on mainHandler ticks every 200 ms to refresh the seek bar, send progress
 * analytics and possibly swap in a recommendation queue. Listened time comes from seekOffsetMs and
 * lastSeekPosition. onSeekTo updates them, and resetPlaybackProgress zeroes them when the track
 * changes, stops or fails. Channel events can pause playback and post a dialog model, and a
 * login-state collector started in init stops playback on every emission.
 */
package app.player.viewmodel

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.mediarouter.app.MediaRouteButton
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.analytics.AnalyticsConstants
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingProperties
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.TelraFenDto
import com.sydarix.qub.common.media.dto.AudioStreamDto
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.MediaItem2
import com.sydarix.qub.common.media.dto.PlayerState
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum
import com.sydarix.qub.common.media.player.ShufflePlayStatus
import com.sydarix.qub.toolbox.BaseViewModel
import com.sydarix.qub.toolbox.Event2
import com.sydarix.qub.toolbox.applyPermissionGroups
import com.sydarix.qub.toolbox.getPlaybackInfo
import com.sydarix.qub.toolbox.music.queue.AddContentQueueState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.content3.BackgroundImageSelector
import app.content3.hasStreamableTrack
import app.content3.ExceptionDto
import usecase.GetEntityDetailsWithProgressionUseCase
import details.GetTrackListWithDetailsUseCase
import ads2.VideoAdParameters
import app.session2.SessionRepository
import media.util.applyRecentlyPlayedFlag
import app.config3.RemoteConfigSource
import playback.PlaybackController
import radio.RadioScheduleInfoProvider
import player3.PlayerListener
import player3.PlaylistPlayer
import player3.TrackPlayer
import app.dialog3.MessageChannel
import app.dialog.PlaybackDialogModel
import app.media.NextTracksUseCase
import playererror.PlayerException
import util.duration.formatDuration
import permission.PermissionChecker
import app.progression.percentOfDuration
import app.features.ChromecastFeature
import app.features.LibraryFeature
import app.features.MoreMenuFeature
import app.feature.FeatureChecker
import library.LibraryFilter
import recommendations.LoadRecommendationsService
import exclusivecontent.ExclusiveContentService
import cast.CastController
import logging.LoggerService
import media.callbacks.OwnerListener
import media.callbacks.StringCallback
import analytics.PlayerAnalytics
import channel.ChannelController

/**
 * Acts both as the PlaybackController that callers drive and as the PlayerListener that
 * loadTracksFor and selectTrackInQueue register with the TrackPlayer, so the player's callbacks
 * arrive in onStateChanged, onSeekTo and the analytics overrides below.
 */
class PlayerSharedViewModel(
    private val appHelper: LibraryFilter,
    private val mainHandler: Handler,
    private val queuePlayerService: TrackPlayer,
    private val qubSocketService: ChannelController?,
    private val loggerService: LoggerService,
    private val playerAnalytics: PlayerAnalytics,
    private val castService: CastController?,
    private val featureFlagService: FeatureChecker,
    private val loadRecommendationsServiceUseCase: LoadRecommendationsService,
    private val authenticationService: SessionRepository,
    private val permissionService: PermissionChecker,
    private val exclusiveContentDialogService: ExclusiveContentService,
    private val playerStateService: PlaylistPlayer,
    private val getTrackListWithDetailsUseCase: GetTrackListWithDetailsUseCase,
    private val radioScheduleInfoService: RadioScheduleInfoProvider,
    private val messagingService: MessageChannel,
    private val configService: RemoteConfigSource,
    private val getNextTracksUseCase: NextTracksUseCase,
    private val getEntityDetailsWithProgressionUseCase: GetEntityDetailsWithProgressionUseCase
) : BaseViewModel(), PlaybackController, PlayerListener {

    /**
     * Listened time gathered before the latest seek. Each seek adds the distance from
     * lastSeekPosition to the position that seek started from.
     */
    private var seekOffsetMs: Long = 0L

    /**
     * Target of the latest seek, from which adjustedPosition measures listening. Both seek fields
     * go back to 0 in resetPlaybackProgress.
     */
    private var lastSeekPosition: Long = 0L

    /**
     * Job of the latest play() call. play cancels the previous one, and setNextTracks joins it so
     * that next tracks are appended only after that queue is set.
     */
    private var playbackJob: Job? = null

    /**
     * Single radio refresh collector; initRadioScheduleInfoServiceFlow cancels the old one before
     * it launches another.
     */
    private var radioScheduleJob: Job? = null

    val mediaTitleLiveData = MutableLiveData<String?>()

    val mediaPerformerLiveData = MutableLiveData<String?>()

    val subTitleLiveData = MutableLiveData<String?>()

    val artworkLiveData = MutableLiveData<String?>()

    /**
     * Queue as the callers gave it, unfiltered; the player itself receives only the tracks that
     * pass filterStreamableTracks.
     */
    val queueLiveData = MutableLiveData<List<MediaItem2>>()

    val isPlayingLiveData = MutableLiveData<Boolean>()

    /**
     * Set true by every state event except STOPPED, IDLE, ERROR and the queue or media-info
     * events, and set false on STOPPED.
     */
    val isLoadingLiveData = MutableLiveData<Boolean>()

    /**
     * Becomes true one second after CONNECTING through delayedProgressRunnable, and false on any
     * later state that is not CONNECTING.
     */
    val loadingDialogLiveData = MutableLiveData<Boolean>()

    val progressPercentLiveData = MutableLiveData<Int>()

    val progressTimeLiveData = MutableLiveData<String>()

    val durationLiveData = MutableLiveData<String>()

    val canSkipLiveData = MutableLiveData<Boolean>()

    val repeatStateLiveData = MutableLiveData<Int>()

    val shuffleStateLiveData = MutableLiveData<Boolean>()

    /**
     * Holds the next track's title as a one-element array, or null, as built by mediaTitlesFor.
     */
    val typologyLiveData = MutableLiveData<Array<String>?>()

    /**
     * Track reported by the latest state event. getCurrentTrack prefers it over asking the player,
     * and STOPPED clears it.
     */
    val currentTrackLiveData = MutableLiveData<MediaItem2?>()

    val adPlayInfoLiveData = MutableLiveData<PlaybackDialogModel?>()

    /**
     * Set when another device takes the playback over from this one while it was playing, and
     * cleared once playback is resumed here, so a dialog model delivered again does not show twice.
     */
    val canShowPlaybackDialog = MutableLiveData<Boolean>(false)

    val typologyTypeLiveData = MutableLiveData<TypologyEnum?>()

    val loadingLiveData = MutableLiveData<Boolean>()

    val playNextLiveData = MutableLiveData<Event2<Boolean>>()

    val loginStateLiveData = MutableLiveData<Event2<Boolean>>()

    val adDataLiveData = MutableLiveData<Event2<VideoAdParameters>>()

    /**
     * True once fetchLiveAndDisplayAd loads the live entity, and false again when
     * playSampleAnalytics runs; exposed read-only through sampleLiveDataRef.
     */
    private val sampleLiveData = MutableLiveData<Boolean>(false)

    val sampleLiveDataRef: LiveData<Boolean>
        get() = sampleLiveData

    companion object {}

    init {
        // Every login-state emission stops and releases playback before the UI receives the event,
        // so the track from before the change does not keep playing.
        viewModelScope.launch {
            authenticationService.getLoginState().collect { isLoggedIn ->
                stopPlayback()
                loginStateLiveData.postValue(Event2(isLoggedIn))
            }
        }
    }

    // Refreshes progress, analytics and recommendations every 200 ms while playing
    private val progressRunnable = object : Runnable {
        override fun run() {
            updateSeekProgress()
            // While the session token is expired, progress analytics and recommendation loading
            // are skipped. The seek bar still updates and the loop keeps rescheduling itself.
            if (!authenticationService.isTokenExpired()) {
                updateProgressPercent()
                fetchNextRecommendations()
            }
            // Reposting itself forms the loop. startProgressTicker removes any pending copy before
            // it posts, so only one loop runs, and cancelProgressTicker ends it.
            mainHandler.postDelayed(this, 200L)
        }
    }

    private val socketAudioListener = object : StringCallback {
        override fun onValue(socketEventName: String) {
            handleSocketEvent(TypologyEnum.AUDIO, emptyList<String>(), null)
        }
    }

    /**
     * Channel callback that carries permissions and an owner. It is forwarded with the VIDEO
     * typology so that isTrackAllowed can match them against the current track.
     */
    private val socketVideoListener = object : OwnerListener {
        override fun onOwnerSelected(
            socketEventName: String,
            permissions: List<String>,
            coe: ContentOwnerEnum?
        ) {
            handleSocketEvent(TypologyEnum.VIDEO, permissions, coe)
        }
    }

    // Shows the loading dialog when the player is still connecting after a delay
    private val delayedProgressRunnable = Runnable {
        loadingDialogLiveData.value = true
    }

    /**
     * Two paths decide. With permissions, the track must be a ContentDto video, and the
     * permissions must overlap both the configured localization permissions and the track's
     * permission groups. Without permissions, the owner must be non-null and equal the track's
     * owner on a video. Every other case, including a track that is not a ContentDto, returns
     * false.
     */
    private fun isTrackAllowed(
        mediaTrack: MediaItem2?,
        typology: TypologyEnum,
        permissions: List<String>,
        owner: ContentOwnerEnum?
    ): Boolean {
        val dto = mediaTrack as? ContentDto
        var allowed = false
        if (dto != null) {
            if (permissions.isNotEmpty()) {
                if (typology != TypologyEnum.VIDEO) return allowed
                val iterable = configService.localizationConfig.permissions
                if (iterable.none { permissions.contains(it) }) return allowed
                val permissionGroups = dto.permissionGroups
                if (permissionGroups.none { permissions.contains(it) }) return allowed
            } else {
                if (owner == null) return allowed
                if (typology != TypologyEnum.VIDEO) return allowed
                if (dto.owner != owner) return allowed
            }
            allowed = true
        }
        return allowed
    }

    /**
     * Turns a player position into listened time. Example: a seek from 30000 to 90000 ms makes
     * seekOffsetMs 30000 and lastSeekPosition 90000. At position 100000 this gives |100000 - 90000
     * + 30000| = 40000, that is 30 s before the seek plus 10 s after it.
     */
    private fun adjustedPosition(currentPosition: Long): Long {
        val offset = seekOffsetMs
        return Math.abs(currentPosition - lastSeekPosition + offset)
    }

    private fun isVideoTrack(mediaTrack: MediaItem2?): Boolean {
        return mediaTrack is VideoDto
    }

    /**
     * The five events after which onStateChanged refreshes titles, artwork and duration through
     * updateMediaInfo.
     */
    private fun isConfiguredState(event: PlayerState): Boolean {
        return event == PlayerState.RECONFIGURED_CURRENT_MEDIA ||
                event == PlayerState.RECONFIGURED_CURRENT_MEDIA_WITHOUT_ANALYTICS ||
                event == PlayerState.CONFIGURED_NEW_MEDIA_WITHOUT_ANALYTICS ||
                event == PlayerState.CONFIGURED_CURRENT_PLAYING_MEDIA_ON_ANOTHER_PLAYER ||
                event == PlayerState.CONFIGURED_NEW_MEDIA
    }

    /**
     * Hands the current track and the view model scope to the schedule provider. onStateChanged
     * stops the provider on every event, and this restarts it on PLAYING and after each refresh.
     */
    private fun startRadioScheduleFlow() {
        radioScheduleInfoService.start(
            queuePlayerService.getCurrentTrack(),
            viewModelScope
        )
    }

    /**
     * Stops only when the requested uuid differs from the player's current track, but progress and
     * analytics state are reset either way.
     */
    private fun stopIfTrackChanged(uuid: String?) {
        val current = queuePlayerService.getCurrentTrack()
        if (current?.uuid != uuid) {
            stop()
        }
        resetPlaybackProgress()
    }

    /**
     * Shared by non-playing state events and stop(). The tick loop always ends, a paused video
     * reports seek progress to analytics, and progress is reset only when the given track is no
     * longer the current one.
     */
    private fun handlePausedState(paused: Boolean, mediaTrack: MediaItem2?) {
        cancelProgressTicker()
        if (paused && isVideoTrack(mediaTrack)) {
            updateProgressAnalytics()
        }
        if (mediaTrack != getCurrentTrack()) {
            resetPlaybackProgress()
        }
    }

    private fun cancelProgressTicker() {
        mainHandler.removeCallbacks(progressRunnable)
    }

    /**
     * On PLAYING, applies the current track's permission groups to the channel controller and
     * clears any pending playback dialog model.
     */
    private fun updateChannelPermissions() {
        applyPermissionGroups(queuePlayerService.getCurrentTrack(), qubSocketService)
        adPlayInfoLiveData.value = null
    }

    /**
     * Each refresh re-reads the player's current track for the labels, tells the player that its
     * media info changed, and restarts the schedule provider.
     */
    private fun initRadioScheduleInfoServiceFlow() {
        radioScheduleJob?.cancel()
        radioScheduleJob = viewModelScope.launch {
            radioScheduleInfoService.getRefreshStates().collect {
                updateMediaInfo(queuePlayerService.getCurrentTrack())
                queuePlayerService.notifyMediaInfoChanged()
                startRadioScheduleFlow()
            }
        }
    }

    /**
     * Casting needs both the Chromecast feature for the current typology and support from the
     * player. With no current track the feature check returns false.
     */
    private fun isCastAvailable(): Boolean {
        return isChromecastEnabled() && queuePlayerService.isCastSupported()
    }

    private fun isChromecastEnabled(): Boolean {
        val typology = getCurrentTypology()
        return if (typology != null) {
            featureFlagService.isFeatureEnabled(ChromecastFeature(typology))
        } else {
            false
        }
    }

    /**
     * Same result as setCanSkip, but delivered with postValue instead of being set at once; used
     * by replaceQueue.
     */
    private fun postCanSkip() {
        canSkipLiveData.postValue(canSkipTrack())
    }

    /**
     * CONNECTING and IDLE leave the flag unchanged; every other state except PLAYING sets it
     * false.
     */
    private fun updatePlayingState(state: PlayerState) {
        if (state == PlayerState.PLAYING) {
            isPlayingLiveData.value = true
        } else if (state != PlayerState.CONNECTING && state != PlayerState.IDLE) {
            isPlayingLiveData.value = false
        }
    }

    /**
     * Rounds up. For example, 1000 of 180000 ms is 0.56 % and gives 1, while 45000 of 180000 gives
     * exactly 25. Callers then truncate the result with toInt.
     */
    private fun computeProgressPercent(currentPosition: Long, trackDuration: Long): Float {
        return Math.ceil((currentPosition.toFloat() / trackDuration * 100).toDouble()).toFloat()
    }

    /**
     * A null track leaves every label untouched. A null duration keeps the previous duration text,
     * while a null artwork clears the image.
     */
    private fun updateMediaInfo(mediaTrack: MediaItem2?) {
        if (mediaTrack == null) {
            return
        }
        mediaTitleLiveData.value = mediaTrack.mediaTitle
        mediaPerformerLiveData.value = mediaTrack.mediaPerformer
        subTitleLiveData.value = mediaTrack.mediaSubTitle
        artworkLiveData.value = mediaTrack.mediaArtwork?.let {
            BackgroundImageSelector.select(
                it,
                AspectRatioIdentifier.LARGE
            )
        }
        val duration = mediaTrack.duration
        if (duration != null) {
            durationLiveData.value = formatTime(duration.toLong())
        }
        typologyTypeLiveData.value = mediaTrack.typology
        updateNextTitles()
    }

    /**
     * Must run before lastSeekPosition is overwritten, because it adds the time between the
     * previous seek target and the position the new seek starts from. A null old position counts
     * as 0.
     */
    private fun accumulateSeekOffset(oldSeekPosition: Long?) {
        val distance = Math.abs((oldSeekPosition ?: 0L) - lastSeekPosition)
        seekOffsetMs += distance
    }

    private fun setCanSkip() {
        canSkipLiveData.value = canSkipTrack()
    }

    private fun updateNextTitles() {
        val nextTrack = queuePlayerService.getNextTrack()
        typologyLiveData.postValue(mediaTitlesFor(nextTrack))
    }

    /**
     * Skipping is possible unless the queue is at its last track, and even then when the repeat
     * mode is 1 or 2.
     */
    private fun canSkipTrack(): Boolean {
        return !queuePlayerService.isAtLastTrack() ||
                queuePlayerService.getRepeatMode() == 1 ||
                queuePlayerService.getRepeatMode() == 2
    }

    private fun isAudioStream(): Boolean {
        val current = getCurrentTrack()
        return current?.typology == TypologyEnum.AUDIO_STREAM
    }

    /**
     * Removing the callback first keeps a single loop alive however often this is called.
     */
    private fun startProgressTicker() {
        mainHandler.removeCallbacks(progressRunnable)
        mainHandler.post(progressRunnable)
    }

    /**
     * A track flagged as sample-playable always passes. Otherwise its permission groups go to
     * PermissionChecker, and a missing track is checked with an empty list.
     */
    private fun canPlayCurrentTrack(): Boolean {
        val current = getCurrentTrack()
        var canPlay = true
        if (current == null || !current.canPlayTrackSample) {
            val track = getCurrentTrack()
            val permissionGroups: List<String> = track?.permissionGroups ?: emptyList()
            if (!hasRequiredPermissions(permissionGroups)) {
                canPlay = false
            }
        }
        return canPlay
    }

    /**
     * Nothing updates while the position or duration is unknown.
     */
    private fun updateSeekProgress() {
        val position = queuePlayerService.getCurrentPosition()
        if (position != null) {
            val duration = queuePlayerService.getDuration()
            if (duration != null) {
                playerStateService.setRange(position, duration)
                updateProgressTimes(position, duration)
            }
        }
    }

    /**
     * Notifies the exclusive content service for exclusive or sample-playable tracks; dto is null
     * when the current track is not a ContentDto.
     */
    private fun checkTrackExclusivityIfNeeded() {
        val current = getCurrentTrack()
        val dto = current as? ContentDto
        if (exclusiveContentDialogService.isExclusiveContent(dto) || canPlaySample()) {
            viewModelScope.launch {
                exclusiveContentDialogService.sendMessage(dto, false)
            }
        }
    }

    /**
     * Runs on every ticker pass, and only for a track with a recommendation type. When the use
     * case reports true, the queue is rebuilt from the player's recommendations. Because first() is
     * used, they must not be empty at that point.
     */
    private fun fetchNextRecommendations() {
        val current = queuePlayerService.getCurrentTrack()
        if (current != null) {
            val recommendationType = current.recommendationType
            if (recommendationType != null) {
                val position = queuePlayerService.getCurrentPosition()
                // The current position is passed as 0 while it is unknown.
                val data = loadRecommendationsServiceUseCase.maybeLoadRecommendations(
                    position ?: 0L,
                    recommendationType,
                    viewModelScope
                ).data
                if (data == true) {
                    // The recommendation list replaces the queue and its first track is selected,
                    // which stops the current track if the uuid differs, then played. The stored
                    // recommendations are cleared only after all of this.
                    val list = queuePlayerService.getRecommendations().applyRecentlyPlayedFlag(true)
                    queueLiveData.value = list
                    onTrackSelected(list.first().uuid)
                    playNextLiveData.value = Event2(true)
                    playCurrentTrack()
                    loadingLiveData.value = false
                    checkTrackExclusivityIfNeeded()
                    queuePlayerService.clearRecommendations()
                }
            }
        }
    }

    /**
     * Refreshes the labels from the copy of the player's current track held in queueLiveData.
     * Nothing happens if the track or its uuid is null, or if it is not in that list.
     */
    private fun reloadCurrentTrack() {
        val current = queuePlayerService.getCurrentTrack()
        if (current != null) {
            val uuid = current.uuid
            if (uuid != null) {
                reloadTrack(uuid)
            }
        }
    }

    private fun reloadTrack(uuid: String) {
        val track = findTrackByUuid(uuid)
        if (track != null) {
            updateMediaInfo(track)
        }
    }

    /**
     * When the event matches the current track, the dialog is allowed only if this device was
     * playing. The dialog model is built from that state and the device type, and the pause is
     * posted to the main looper so that this method can run on any thread.
     */
    private fun handleSocketEvent(
        typology: TypologyEnum,
        permissions: List<String>,
        owner: ContentOwnerEnum?
    ) {
        val current = queuePlayerService.getCurrentTrack()
        if (isTrackAllowed(current, typology, permissions, owner)) {
            val playing = isPlayingLiveData.value
            canShowPlaybackDialog.postValue(playing ?: false)
            adPlayInfoLiveData.postValue(current.getPlaybackInfo(playing ?: false, appHelper.getDeviceType()))
            Handler(Looper.getMainLooper()).post { queuePlayerService.pause() }
        }
    }

    /**
     * Loads only the streamable tracks into the player, starting at uuid, then registers this view
     * model as a listener. Nothing happens before a queue is set.
     */
    private fun loadTracksFor(uuid: String?) {
        val list = queueLiveData.value
        if (list != null) {
            queuePlayerService.loadTracks(filterStreamableTracks(list), uuid)
            queuePlayerService.addListener(this)
        }
    }

    private fun hasRequiredPermissions(permissionGroups: List<String>): Boolean {
        return permissionService.hasPermissions(permissionGroups)
    }

    /**
     * Loads the configured live radio entity. On success it becomes a one-item queue, and an ad
     * event is emitted with its slug, typology and ad unit. A null result or a status other than
     * SUCCESS posts an error event.
     */
    private fun fetchLiveAndDisplayAd() {
        val liveId = configService.appConfig.radioLiveSlug
        viewModelScope.launch {
            val result = getEntityDetailsWithProgressionUseCase.execute<ContentDto>(liveId)
            if (result?.status == Status.SUCCESS) {
                sampleLiveData.value = true
                val data = result.data as AudioStreamDto?
                if (data != null) {
                    setQueueAndSelectTrack(
                        listOf<MediaItem2>(data),
                        data.uuid
                    )
                    adDataLiveData.value = Event2(VideoAdParameters(data.slug, data.typology, data.adUnit))
                }
            } else {
                errorLiveData.value = Event2(null)
            }
        }
    }

    /**
     * Used when restoring saved state: the track is prepared but not played, and only when
     * permissions allow it.
     */
    private fun prepareTrackIfAllowed() {
        if (canPlayCurrentTrack()) {
            queuePlayerService.prepareCurrentTrack()
        }
    }

    /**
     * Zeroing both seek fields restarts the listened-time measurement for the next track. The
     * analytics tracker and the state holder are reset as well.
     */
    private fun resetPlaybackProgress() {
        seekOffsetMs = 0L
        lastSeekPosition = 0L
        progressPercentLiveData.value = 0
        progressTimeLiveData.value = formatTime(0L)
        playerAnalytics.reset()
        playerStateService.release()
    }

    /**
     * Player positions are in milliseconds, and the formatter receives whole seconds.
     */
    private fun formatTime(currentPosition: Long): String {
        return formatDuration(currentPosition / 1000, "HH:mm:SS")
    }

    /**
     * Unlike loadTracksFor, this only moves the selection within the tracks already loaded.
     */
    private fun selectTrackInQueue(uuid: String?) {
        if (queueLiveData.value != null) {
            queuePlayerService.selectTrack(uuid)
            queuePlayerService.addListener(this)
        }
    }

    /**
     * Returns the first queue entry with that uuid, or null when the queue is unset or holds no
     * such track.
     */
    private fun findTrackByUuid(trackUUID: String): MediaItem2? {
        val list = queueLiveData.value
        var found: MediaItem2? = null
        if (list != null) {
            for (track in list) {
                if (track.uuid == trackUUID) {
                    found = track
                    break
                }
            }
            return found
        }
        return found
    }

    /**
     * An AudioDto yields its label, or null when it has none; a VideoDto yields its title; any
     * other type yields null.
     */
    private fun mediaTitlesFor(nextSource: MediaItem2?): Array<String>? {
        return when (nextSource) {
            is AudioDto -> nextSource.label?.let { arrayOf(it) }
            is VideoDto -> arrayOf(nextSource.title)
            else -> null
        }
    }

    /**
     * Analytics progress uses listened time rather than the raw position, so seeking ahead does
     * not inflate the percent. With 40000 ms listened of a 200000 ms track the percent is 20, even
     * if the position is 100000.
     */
    private fun updateProgressPercent() {
        val position = queuePlayerService.getCurrentPosition()
        if (position != null) {
            val duration = queuePlayerService.getDuration()
            if (duration != null) {
                val current = queuePlayerService.getCurrentTrack() ?: return
                val listenedPosition = adjustedPosition(position)
                val percent = computeProgressPercent(listenedPosition, duration).toInt()
                playerAnalytics.trackPlaybackProgress(current, position, percent, duration, listenedPosition)
            }
        }
    }

    /**
     * Computes seek-bar progress from the raw position and sends it to analytics as seek progress.
     * It runs when a video pauses and before playback stops.
     */
    private fun updateProgressAnalytics() {
        val position = queuePlayerService.getCurrentPosition()
        if (position != null) {
            val duration = queuePlayerService.getDuration()
            if (duration != null) {
                val current = queuePlayerService.getCurrentTrack() ?: return
                progressPercentLiveData.value = computeProgressPercent(position, duration).toInt()
                progressTimeLiveData.value = formatTime(position)
                playerAnalytics.trackSeekProgress(current, position, duration)
            }
        }
    }

    /**
     * CONNECTING schedules the loading dialog one second later. Any other state cancels it and
     * hides the dialog, so a connection that finishes within the second never shows it.
     */
    private fun scheduleProgressTicker(connecting: Boolean) {
        if (connecting) {
            mainHandler.postDelayed(delayedProgressRunnable, 1000L)
        } else {
            mainHandler.removeCallbacks(delayedProgressRunnable)
            loadingDialogLiveData.value = false
        }
    }

    /**
     * The percent is always set, but the time labels change only while the position does not
     * exceed the duration.
     */
    private fun updateProgressTimes(position: Long, duration: Long) {
        progressPercentLiveData.value = computeProgressPercent(position, duration).toInt()
        if (duration >= position) {
            progressTimeLiveData.value = formatTime(position)
            durationLiveData.value = formatTime(duration)
        }
    }

    /**
     * Keeps the original order and drops tracks that are not streamable, so the player's list can
     * be shorter than queueLiveData.
     */
    private fun filterStreamableTracks(mediaTrackDtoList: List<MediaItem2>): List<MediaItem2> {
        val list = ArrayList<MediaItem2>()
        for (track in mediaTrackDtoList) {
            if (track.streamable) {
                list.add(track)
            }
        }
        return list
    }

    /**
     * Only an AudioDto fetches next tracks. contentDto is passed only when it is an TelraFenDto,
     * otherwise null.
     */
    fun setNextTracks(mediaTrack: MediaItem2?, contentDto: ContentDto? = null) {
        val audioDto = mediaTrack as? AudioDto
        if (audioDto != null) {
            viewModelScope.launch {
                val list = getNextTracksUseCase.execute(audioDto, contentDto as? TelraFenDto)
                // The track list that play() loads is set first; the next tracks follow it.
                playbackJob?.join()
                addContentToQueue(list)
            }
        }
    }

    /**
     * Passing false for stopCurrent lets loadPlayerState restore a saved queue without stopping
     * what is already loaded.
     */
    fun setQueueAndSelectTrack(list: List<MediaItem2>, uuid: String?, stopCurrent: Boolean = true) {
        queueLiveData.value = list
        onTrackSelected(uuid, stopCurrent)
        loadingLiveData.value = false
        checkTrackExclusivityIfNeeded()
    }

    /**
     * Reports where playback came from. The source id goes into the AnalyticsDto and is also
     * passed as a separate argument.
     */
    fun setPlaybackSource(
        sourceType: String,
        sourceName: String? = null,
        sourceId: String? = null,
        sourceTypeMedia: MediaTypeEnum = MediaTypeEnum.PODCAST_EPISODE
    ) {
        playerAnalytics.sendPlaybackSource(AnalyticsDto(sourceType, sourceId), sourceName, sourceId, sourceTypeMedia)
    }

    fun getCurrentTypology(): TypologyEnum? {
        val current = queuePlayerService.getCurrentTrack()
        return current?.typology
    }

    /**
     * Prefers the track from the latest state event, and falls back to the player before any event
     * arrives or after STOPPED.
     */
    fun getCurrentTrack(): MediaItem2? {
        val current = currentTrackLiveData.value
        return current ?: queuePlayerService.getCurrentTrack()
    }

    /**
     * Returns an empty title when there is no track or the track has no title.
     */
    fun getCurrentMediaTitle(): String {
        val current = getCurrentTrack()
        if (current != null) {
            val mediaTitle = current.mediaTitle
            if (mediaTitle != null) {
                return mediaTitle
            }
        }
        return ""
    }

    /**
     * An unset player list reads as empty.
     */
    fun getCurrentQueue(): List<MediaItem2> {
        val list = queuePlayerService.getTracks()
        return list ?: emptyList<MediaItem2>()
    }

    fun canPlaySample(): Boolean {
        val current = getCurrentTrack()
        return current != null && current.canPlayTrackSample
    }

    /**
     * Asks the player directly, whereas isVideoPlaying goes through getCurrentTrack.
     */
    fun isAudioTrack(): Boolean {
        return queuePlayerService.getCurrentTrack() is AudioDto ||
                queuePlayerService.getCurrentTrack() is AudioStreamDto
    }

    /**
     * True while the current track is a video (on demand or stream) and it is playing.
     */
    fun isVideoPlaying(): Boolean {
        val current = getCurrentTrack()
        return (current is VideoDto || current is VideoStreamDto) && isPlayingLiveData.value == true
    }

    fun isShuffleEnabled(): Boolean {
        return queuePlayerService.isShuffled()
    }

    fun isUserLoggedIn(): Boolean {
        return authenticationService.isLoggedIn()
    }

    /**
     * Both feature checks return false when there is no current track.
     */
    fun isLibraryFeatureEnabled(): Boolean {
        val typology = getCurrentTypology()
        return if (typology != null) featureFlagService.isFeatureEnabled(LibraryFeature(typology)) else false
    }

    fun isMoreMenuFeatureEnabled(): Boolean {
        val typology = getCurrentTypology()
        return if (typology != null) featureFlagService.isFeatureEnabled(MoreMenuFeature(typology)) else false
    }

    override fun onStateChanged(event: PlayerState, mediaTrack: MediaItem2?) {
        // Every event stops the radio schedule provider. QUEUE_CHANGED and MEDIA_INFO_CHANGED end
        // here, and ERROR only resets progress.
        radioScheduleInfoService.stop()
        if (event != PlayerState.QUEUE_CHANGED) {
            if (event != PlayerState.MEDIA_INFO_CHANGED) {
                if (event == PlayerState.ERROR) {
                    resetPlaybackProgress()
                    return
                }
                setCanSkip()
                // The tick loop is started for every remaining event, and handlePausedState
                // cancels it again for events other than PLAYING, so it keeps running only while
                // playing.
                scheduleProgressTicker(event == PlayerState.CONNECTING)
                startProgressTicker()
                updatePlayingState(event)
                if (event == PlayerState.PLAYING) {
                    startRadioScheduleFlow()
                    updateChannelPermissions()
                } else {
                    handlePausedState(event == PlayerState.PAUSED, mediaTrack)
                }
                // STOPPED clears the current track and the loading flag, and IDLE changes neither.
                // Every other event stores the event's track and sets loading.
                if (event == PlayerState.STOPPED) {
                    currentTrackLiveData.value = null
                    isLoadingLiveData.value = false
                } else if (event != PlayerState.IDLE) {
                    if (mediaTrack != currentTrackLiveData.value) {
                        currentTrackLiveData.value = mediaTrack
                    }
                    isLoadingLiveData.value = true
                }
                // Labels refresh only after one of the configured events, not on plain PLAYING or
                // PAUSED.
                if (isConfiguredState(event)) {
                    updateMediaInfo(mediaTrack)
                }
            }
        }
    }

    /**
     * Clears the flag set by fetchLiveAndDisplayAd, sends content-source analytics with the
     * track's pfuId, then plays.
     */
    fun playSampleAnalytics() {
        sampleLiveData.value = false
        val current = getCurrentTrack()
        trackAnalytics(
            AnalyticsDto(
                AnalyticsConstants.TrackingSourceType.SOURCE_TYPE_CONTENT.value,
                current?.pfuId
            )
        )
        playCurrentTrack()
    }

    /**
     * Resuming goes through playCurrentTrack, so the permission check applies here as well.
     */
    fun togglePlayPause() {
        if (queuePlayerService.isPlaying()) {
            queuePlayerService.pause()
        } else {
            playCurrentTrack()
        }
    }

    /**
     * The mode is read back after cycling, and the next title and skip state are refreshed
     * afterwards because both depend on it.
     */
    fun toggleRepeat() {
        queuePlayerService.cycleRepeatMode()
        repeatStateLiveData.value = queuePlayerService.getRepeatMode()
        updateNextTitles()
        setCanSkip()
    }

    /**
     * Does nothing without a channel controller. Otherwise the controller is reset before both
     * callbacks are attached.
     */
    fun registerSocketListeners() {
        val socketService = qubSocketService
        if (socketService != null) {
            socketService.reset()
            socketService.setHandler(socketAudioListener)
            socketService.setCallback(socketVideoListener)
        }
    }

    fun toggleShuffle() {
        queuePlayerService.toggleShuffle()
        shuffleStateLiveData.value = queuePlayerService.isShuffled()
        setCanSkip()
        updateNextTitles()
    }

    /**
     * Toggles only when the current shuffle state differs from the request; any other status
     * changes nothing.
     */
    fun applyShufflePlayStatus(shufflePlayStatus: ShufflePlayStatus) {
        if (shufflePlayStatus == ShufflePlayStatus.SHUFFLE && !isShuffleEnabled()) {
            toggleShuffle()
        } else if (shufflePlayStatus == ShufflePlayStatus.PLAY && isShuffleEnabled()) {
            toggleShuffle()
        }
    }

    /**
     * Succeeds only when the player accepts the tracks and hasStreamableTrack holds for the list.
     * The player's full list is then pushed back through replaceQueue.
     */
    fun addContentToQueue(addList: List<MediaItem2>): AddContentQueueState {
        val state: AddContentQueueState
        if (queuePlayerService.appendTracks(addList) && hasStreamableTrack(addList)) {
            val list = queuePlayerService.getTracks()
            replaceQueue(list ?: emptyList<MediaItem2>())
            state = AddContentQueueState.ADDED
        } else {
            state = AddContentQueueState.NOT_ADDED
        }
        return state
    }

    /**
     * Returns ALREADY_EXISTS before anything is added when checkIfExists is set and the player
     * already holds the tracks. Otherwise it works like addContentToQueue, but through addTracks.
     */
    fun addContentToQueueIfAbsent(
        addList: List<MediaItem2>,
        checkIfExists: Boolean
    ): AddContentQueueState {
        if (checkIfExists && queuePlayerService.containsTracks(addList)) {
            return AddContentQueueState.ALREADY_EXISTS
        }
        val state: AddContentQueueState
        if (queuePlayerService.addTracks(addList) && hasStreamableTrack(addList)) {
            val list = queuePlayerService.getTracks()
            replaceQueue(list ?: emptyList<MediaItem2>())
            state = AddContentQueueState.ADDED
        } else {
            state = AddContentQueueState.NOT_ADDED
        }
        return state
    }

    fun clearQueue() {
        queueLiveData.value = emptyList<MediaItem2>()
        queuePlayerService.clear()
    }

    /**
     * The tick loop stops before the skip. Whether or not playNext throws, the repeat mode is read
     * again and progress is reset.
     */
    fun skipToNext() {
        cancelProgressTicker()
        queuePlayerService.reportSkipToNext()
        try {
            queuePlayerService.playNext()
        } catch (e: Exception) {
            loggerService.error(e, "An error occured while trying to skip next")
            errorLiveData.value = Event2(null)
        }
        repeatStateLiveData.value = queuePlayerService.getRepeatMode()
        resetPlaybackProgress()
    }

    /**
     * Same order as skipToNext, without the skip report.
     */
    fun skipToPrevious() {
        cancelProgressTicker()
        try {
            queuePlayerService.skipToPrevious()
        } catch (e: Exception) {
            loggerService.error(e, "An error occured while trying to skip previous")
            errorLiveData.value = Event2(null)
        }
        repeatStateLiveData.value = queuePlayerService.getRepeatMode()
        resetPlaybackProgress()
    }

    /**
     * Analytics read the position before stop and release, so they capture where playback ended.
     */
    override fun stopPlayback() {
        updateProgressAnalytics()
        updateAnalyticsPosition()
        stop(true)
        queuePlayerService.release()
    }

    /**
     * Only streamable tracks reach the player; queueLiveData is not changed here.
     */
    fun replaceQueue(updatedList: List<MediaItem2>) {
        queuePlayerService.setTracks(filterStreamableTracks(updatedList))
        updateNextTitles()
        postCanSkip()
    }

    /**
     * Ends any cast session when casting is unavailable; otherwise nothing happens.
     */
    fun showCastDialog() {
        if (!isCastAvailable()) {
            castService?.endSession()
        }
    }

    /**
     * Ignored for a null or negative target and for an unknown or zero duration. The ticker
     * restarts only while playing, and the offset is accumulated before lastSeekPosition takes the
     * new target.
     */
    override fun onSeekTo(newSeekPosition: Long?, oldSeekPosition: Long?) {
        if (newSeekPosition != null) {
            val duration = queuePlayerService.getDuration()
            if (duration != null && duration > 0L && newSeekPosition >= 0L) {
                if (queuePlayerService.isPlaying()) {
                    startProgressTicker()
                }
                progressTimeLiveData.value = formatTime(newSeekPosition)
                try {
                    accumulateSeekOffset(oldSeekPosition)
                    lastSeekPosition = newSeekPosition
                } catch (e: Exception) {
                    loggerService.error(e, "An error occured while trying to onSeekTo")
                    errorLiveData.value = Event2(null)
                }
            }
        }
    }

    /**
     * A current track that is not an audio stream, or no track at all, loads the live entity. An
     * audio stream that is not playing starts the sample path, and a playing stream is left as it
     * is.
     */
    fun playOrFetchAd() {
        if (!isAudioStream()) {
            fetchLiveAndDisplayAd()
        } else if (!queuePlayerService.isPlaying()) {
            playSampleAnalytics()
        }
    }

    /**
     * Every play request passes the permission gate here. A refused track is simply not played,
     * while a player exception becomes an error event.
     */
    override fun playCurrentTrack() {
        try {
            if (canPlayCurrentTrack()) {
                queuePlayerService.play()
            }
        } catch (e: Exception) {
            loggerService.error(e, "An error occured while trying to play")
            errorLiveData.value = Event2(null)
        }
    }

    /**
     * An empty list selects a null uuid. The source is recorded as embed before selection and
     * playback.
     */
    fun playDeepLinkTracks(deepLinkTracks: List<MediaItem2>) {
        queueLiveData.value = deepLinkTracks
        setPlaybackSource(AnalyticsConstants.TrackingSourceType.SOURCE_TYPE_EMBED.value)
        val firstTrack = deepLinkTracks.firstOrNull()
        onTrackSelected(firstTrack?.uuid)
        playCurrentTrack()
        loadingLiveData.value = false
        checkTrackExclusivityIfNeeded()
    }

    /**
     * Cancelling the previous job means only the latest call finishes. The details load first,
     * then the radio collector starts, the queue and selection are set, shuffle is applied and
     * playback begins.
     */
    override fun play(trackList: List<MediaItem2>, trackUuid: String?, shufflePlayStatus: ShufflePlayStatus) {
        playbackJob?.cancel()
        playbackJob = viewModelScope.launch {
            val list = getTrackListWithDetailsUseCase.getTrackListWithDetails(trackList)
            initRadioScheduleInfoServiceFlow()
            setQueueAndSelectTrack(list, trackUuid)
            applyShufflePlayStatus(shufflePlayStatus)
            playCurrentTrack()
        }
    }

    fun syncQueueAfterUpdate() {
        queuePlayerService.syncQueue()
        updateSeekProgress()
    }

    fun playTrackAgain() {
        playCurrentTrack()
    }

    /**
     * With stopCurrent, the old track stops if the uuid differs. The queue is then reloaded into
     * the player and the labels are refreshed.
     */
    override fun onTrackSelected(uuid: String?, stopCurrent: Boolean) {
        if (stopCurrent) {
            stopIfTrackChanged(uuid)
        }
        loadTracksFor(uuid)
        reloadCurrentTrack()
    }

    /**
     * An empty saved queue restores nothing, and an out-of-range index leaves the uuid null. The
     * track is prepared but not played, and the saved position and duration fill the progress
     * labels.
     */
    fun loadPlayerState() {
        val state: com.sydarix.qub.common.media.player.PlayerState = playerStateService.getState()
        val queue = state.queue
        if (queue.isNotEmpty()) {
            val track = queue.getOrNull(state.currentIndex)
            setQueueAndSelectTrack(queue, track?.uuid, false)
            prepareTrackIfAllowed()
            updateProgressTimes(state.position, state.duration)
        }
    }

    /**
     * Unlike playCurrentTrack, this calls resume without the permission check.
     */
    fun resumePlayback() {
        canShowPlaybackDialog.value = false
        queuePlayerService.resume()
        updateSeekProgress()
    }

    fun seekToPercent(progressInPercent: Int?) {
        if (progressInPercent != null) {
            val duration = queuePlayerService.getDuration()
            if (duration != null) {
                // A seek happens only for a non-negative target on a positive duration. The float
                // target is truncated to whole milliseconds.
                val targetPosition = percentOfDuration(progressInPercent, duration)
                if (duration > 0L && targetPosition >= 0.0f) {
                    val seekPosition = targetPosition.toLong()
                    val currentPosition = queuePlayerService.getCurrentPosition()
                    // onSeekTo runs before the player seeks, so the current position passed as
                    // the old position is still the pre-seek one. A null position counts as 0.
                    onSeekTo(seekPosition, currentPosition ?: 0L)
                    try {
                        queuePlayerService.seekTo(seekPosition)
                    } catch (e: Exception) {
                        loggerService.error(e, "An error occured while trying to SeekTo")
                        errorLiveData.value = Event2(null)
                    }
                }
            }
        }
    }

    /**
     * Moves the selection within the loaded tracks instead of reloading them, and always stops the
     * old track when the uuid changes.
     */
    fun selectTrackByUuid(uuid: String?) {
        stopIfTrackChanged(uuid)
        selectTrackInQueue(uuid)
        reloadCurrentTrack()
    }

    override fun onPlayerError(exceptionDto: ExceptionDto) {
        val cause = exceptionDto.cause
        val properties = mutableMapOf(
            TrackingProperties.ERROR_MESSAGE.value to (cause.message ?: ""),
            TrackingProperties.ERROR_DISPLAY_CODE.value to exceptionDto.errorCode.toString(),
            TrackingProperties.ERROR_SHOULD_DISPLAY_DIALOG.value to exceptionDto.shouldDisplayDialog.toString(),
            TrackingProperties.ERROR_ACTION.value to exceptionDto.dialogAction.value,
            TrackingProperties.ERROR_STACK_TRACE.value to Log.getStackTraceString(cause)
        )
        val playerException = cause as? PlayerException
        if (playerException != null) {
            properties.putAll(
                mapOf(
                    TrackingProperties.PLAYER_TYPE.value to playerException.playerType.value,
                    TrackingProperties.ERROR_CODE.value to (playerException.errorCode ?: "")
                )
            )
        }
    }

    /**
     * Analytics receive listened time, not the raw position; a null position is treated as 0
     * before the adjustment.
     */
    override fun onProgressUpdate(mediaTrack: MediaItem2?, currentPosition: Long?) {
        if (mediaTrack != null) {
            val listenedPosition = adjustedPosition(currentPosition ?: 0L)
            playerAnalytics.trackCurrentPosition(mediaTrack, listenedPosition)
        }
    }

    override fun onTrackCompleted(mediaTrack: MediaItem2?) {
        playerAnalytics.trackCompletion(mediaTrack)
    }

    /**
     * Reports the player's raw position, which may be null.
     */
    fun updateAnalyticsPosition() {
        val current = queuePlayerService.getCurrentTrack()
        if (current != null) {
            playerAnalytics.trackPosition(current, queuePlayerService.getCurrentPosition())
        }
    }

    override fun onTrackStarted() {
        val current = queuePlayerService.getCurrentTrack()
        if (current != null) {
            playerAnalytics.trackStart(current)
        }
    }

    fun trackAnalytics(dto: AnalyticsDto?) {
        playerAnalytics.sendAnalytics(dto)
    }

    /**
     * Attaches a null button when casting is unavailable, and passes the given colours in either
     * case.
     */
    fun addMediaRouteButton(mediaRouteButton: MediaRouteButton, notConnectedColor: Int?, connectedColor: Int?) {
        castService?.attachMediaRouteButton(if (!isCastAvailable()) null else mediaRouteButton, notConnectedColor, connectedColor)
    }

    /**
     * The playing flag is read before it is cleared, so a video stopped while playing still
     * reports seek progress through handlePausedState.
     */
    override fun stop(force: Boolean) {
        cancelProgressTicker()
        queuePlayerService.stopMediaTrack(force)
        val playing = isPlayingLiveData.value
        handlePausedState(playing ?: false, getCurrentTrack())
        isPlayingLiveData.value = false
    }
}
