/*
 * Adapts a SimpleExoPlayer to the ExoPlayer interface while extending AudioFocusController, so one
 * object serves as the player and also receives the audio focus callbacks. Most overrides pass
 * their call and arguments unchanged to the wrapped player, which holds the playback state.
 * setPlayWhenReady instead drives the focus side: true registers the noisy receiver and requests
 * focus, while false unregisters it and runs onFocusLost. The onFocus callbacks then change the
 * wrapped player's playWhenReady and volume, and audioFocusHeld carries the playing state across a
 * transient loss. release tears down the receiver and the focus request before it releases the
 * player.
 */
package app.player2

import android.content.Context
import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.PlayerMessage
import com.google.android.exoplayer2.SeekParameters
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.device.DeviceInfo
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ShuffleOrder
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.trackselection.TrackSelector
import com.google.android.exoplayer2.util.Clock
import com.google.android.exoplayer2.video.VideoSize

/**
 * Declares no fields beyond player. context only reaches the AudioFocusController constructor, and
 * audioFocusHeld, focusRequest and the receiver and focus helpers used below are inherited from
 * it.
 */
class WrappedExoPlayer(context: Context?, private val player: SimpleExoPlayer) :
    AudioFocusController(context), ExoPlayer {

    /**
     * The deprecated EventListener overloads carry an empty deprecation message and still forward,
     * so a listener added through either addListener overload ends up on the same wrapped player.
     */
    @Deprecated("")
    override fun addListener(listener: Player.EventListener) {
        player.addListener(listener)
    }

    override fun addMediaItem(index: Int, mediaItem: MediaItem) {
        player.addMediaItem(index, mediaItem)
    }

    override fun addMediaItems(index: Int, mediaItems: List<MediaItem>) {
        player.addMediaItems(index, mediaItems)
    }

    override fun addMediaSource(index: Int, mediaSource: MediaSource) {
        player.addMediaSource(index, mediaSource)
    }

    override fun addMediaSources(index: Int, mediaSources: List<MediaSource>) {
        player.addMediaSources(index, mediaSources)
    }

    override fun clearVideoSurface() {
        player.clearVideoSurface()
    }

    /**
     * Preparing does not touch audio focus or the noisy receiver; in this class those are started
     * only from setPlayWhenReady(true).
     */
    override fun prepare() {
        player.prepare()
    }

    @Deprecated("")
    override fun removeListener(listener: Player.EventListener) {
        player.removeListener(listener)
    }

    /**
     * Seeks go straight to the wrapped player and leave playWhenReady, focus and volume as they
     * are.
     */
    override fun seekTo(windowIndex: Int, positionMs: Long) {
        player.seekTo(windowIndex, positionMs)
    }

    override fun seekToDefaultPosition() {
        player.seekToDefaultPosition()
    }

    override fun setMediaItem(mediaItem: MediaItem) {
        player.setMediaItem(mediaItem)
    }

    override fun setMediaItems(mediaItems: List<MediaItem>) {
        player.setMediaItems(mediaItems)
    }

    override fun setMediaSource(mediaSource: MediaSource) {
        player.setMediaSource(mediaSource)
    }

    override fun setMediaSources(mediaSources: List<MediaSource>) {
        player.setMediaSources(mediaSources)
    }

    override fun stop() {
        player.stop()
    }

    /**
     * Listeners are attached to the wrapped player itself, so they are told of its playWhenReady
     * and volume changes, including those made by the focus callbacks below.
     */
    override fun addListener(listener: Player.Listener) {
        player.addListener(listener)
    }

    override fun addMediaItem(mediaItem: MediaItem) {
        player.addMediaItem(mediaItem)
    }

    override fun addMediaItems(mediaItems: List<MediaItem>) {
        player.addMediaItems(mediaItems)
    }

    override fun addMediaSource(mediaSource: MediaSource) {
        player.addMediaSource(mediaSource)
    }

    override fun addMediaSources(mediaSources: List<MediaSource>) {
        player.addMediaSources(mediaSources)
    }

    override fun clearVideoSurface(surface: Surface?) {
        player.clearVideoSurface(surface)
    }

    @Deprecated("")
    override fun prepare(mediaSource: MediaSource) {
        player.prepare(mediaSource)
    }

    override fun removeListener(listener: Player.Listener) {
        player.removeListener(listener)
    }

    override fun seekTo(positionMs: Long) {
        player.seekTo(positionMs)
    }

    override fun seekToDefaultPosition(windowIndex: Int) {
        player.seekToDefaultPosition(windowIndex)
    }

    override fun setMediaItem(mediaItem: MediaItem, startPositionMs: Long) {
        player.setMediaItem(mediaItem, startPositionMs)
    }

    override fun setMediaItems(
        mediaItems: MutableList<MediaItem>,
        startWindowIndex: Int,
        startPositionMs: Long
    ) {
        player.setMediaItems(mediaItems, startWindowIndex, startPositionMs)
    }

    override fun setMediaSource(mediaSource: MediaSource, startPositionMs: Long) {
        player.setMediaSource(mediaSource, startPositionMs)
    }

    override fun setMediaSources(
        mediaSources: MutableList<MediaSource>,
        startWindowIndex: Int,
        startPositionMs: Long
    ) {
        player.setMediaSources(mediaSources, startWindowIndex, startPositionMs)
    }

    /**
     * Forwards the reset flag as given; like the no-argument stop, it does not abandon audio focus
     * or unregister the noisy receiver.
     */
    @Deprecated("")
    override fun stop(reset: Boolean) {
        player.stop(reset)
    }

    @Deprecated("")
    override fun prepare(mediaSource: MediaSource, resetPosition: Boolean, resetState: Boolean) {
        player.prepare(mediaSource, resetPosition, resetState)
    }

    override fun setMediaItem(mediaItem: MediaItem, resetPosition: Boolean) {
        player.setMediaItem(mediaItem, resetPosition)
    }

    override fun setMediaItems(mediaItems: MutableList<MediaItem>, resetPosition: Boolean) {
        player.setMediaItems(mediaItems, resetPosition)
    }

    override fun setMediaSource(mediaSource: MediaSource, resetPosition: Boolean) {
        player.setMediaSource(mediaSource, resetPosition)
    }

    override fun setMediaSources(mediaSources: MutableList<MediaSource>, resetPosition: Boolean) {
        player.setMediaSources(mediaSources, resetPosition)
    }

    override fun addAudioOffloadListener(listener: ExoPlayer.AudioOffloadListener) {
        player.addAudioOffloadListener(listener)
    }

    override fun clearMediaItems() {
        player.clearMediaItems()
    }

    override fun clearVideoSurfaceHolder(surfaceHolder: SurfaceHolder?) {
        player.clearVideoSurfaceHolder(surfaceHolder)
    }

    override fun clearVideoSurfaceView(surfaceView: SurfaceView?) {
        player.clearVideoSurfaceView(surfaceView)
    }

    override fun clearVideoTextureView(textureView: TextureView?) {
        player.clearVideoTextureView(textureView)
    }

    override fun createMessage(target: PlayerMessage.Target): PlayerMessage {
        return player.createMessage(target)

    }

    override fun decreaseDeviceVolume() {
        player.decreaseDeviceVolume()
    }

    override fun experimentalIsSleepingForOffload(): Boolean {
        return player.experimentalIsSleepingForOffload()
    }

    override fun experimentalSetOffloadSchedulingEnabled(offloadSchedulingEnabled: Boolean) {
        player.experimentalSetOffloadSchedulingEnabled(offloadSchedulingEnabled)
    }

    /**
     * Both loopers belong to the wrapped player; this wrapper adds no thread of its own.
     */
    override fun getApplicationLooper(): Looper {
        return player.applicationLooper
    }

    override fun getAudioAttributes(): AudioAttributes {
        return player.audioAttributes
    }

    /**
     * Calls made through these components reach the wrapped player directly and skip this
     * wrapper's overrides.
     */
    override fun getAudioComponent(): ExoPlayer.AudioComponent? {
        return player.audioComponent
    }

    override fun getAvailableCommands(): Player.Commands {
        return player.availableCommands
    }

    override fun getBufferedPercentage(): Int {
        return player.bufferedPercentage
    }

    override fun getBufferedPosition(): Long {
        return player.bufferedPosition
    }

    override fun getClock(): Clock {
        return player.clock
    }

    override fun getContentBufferedPosition(): Long {
        return player.contentBufferedPosition
    }

    override fun getContentDuration(): Long {
        return player.contentDuration
    }

    override fun getContentPosition(): Long {
        return player.contentPosition
    }

    override fun getCurrentAdGroupIndex(): Int {
        return player.currentAdGroupIndex
    }

    override fun getCurrentAdIndexInAdGroup(): Int {
        return player.currentAdIndexInAdGroup
    }

    override fun getCurrentCues(): List<Cue> {
        return player.currentCues
    }

    override fun getCurrentLiveOffset(): Long {
        return player.currentLiveOffset
    }

    override fun getCurrentManifest(): Any? {
        return player.currentManifest
    }

    override fun getCurrentMediaItem(): MediaItem? {
        return player.currentMediaItem
    }

    override fun getCurrentPeriodIndex(): Int {
        return player.currentPeriodIndex
    }

    override fun getCurrentPosition(): Long {
        return player.currentPosition
    }

    override fun getCurrentStaticMetadata(): List<Metadata> {
        return player.currentStaticMetadata
    }

    @Deprecated("")
    override fun getCurrentTag(): Any? {
        return player.currentTag
    }

    override fun getCurrentTimeline(): Timeline {
        return player.currentTimeline
    }

    override fun getCurrentTrackGroups(): TrackGroupArray {
        return player.currentTrackGroups
    }

    override fun getCurrentTrackSelections(): TrackSelectionArray {
        return player.currentTrackSelections

    }

    override fun getCurrentWindowIndex(): Int {
        return player.currentWindowIndex
    }

    override fun getDeviceComponent(): ExoPlayer.DeviceComponent? {
        return player.deviceComponent
    }

    override fun getDeviceInfo(): DeviceInfo {
        return player.deviceInfo
    }

    override fun getDeviceVolume(): Int {
        return player.deviceVolume
    }

    /**
     * Returns the wrapped player's duration unchanged, so an unknown duration comes back as
     * C.TIME_UNSET rather than null.
     */
    override fun getDuration(): Long {
        return player.duration
    }

    override fun getMediaItemAt(index: Int): MediaItem {
        return player.getMediaItemAt(index)
    }

    override fun getMediaItemCount(): Int {
        return player.mediaItemCount
    }

    override fun getMediaMetadata(): MediaMetadata {
        return player.mediaMetadata
    }

    override fun getMetadataComponent(): ExoPlayer.MetadataComponent? {
        return player.metadataComponent
    }

    override fun getNextWindowIndex(): Int {
        return player.nextWindowIndex
    }

    override fun getPauseAtEndOfMediaItems(): Boolean {
        return player.pauseAtEndOfMediaItems
    }

    /**
     * Reports the wrapped player's flag, which setPlayWhenReady(true) does not assign itself, so
     * right after that call this can still read false until onFocusGained, play or another path
     * sets it.
     */
    override fun getPlayWhenReady(): Boolean {
        return player.playWhenReady
    }

    @Deprecated("")
    override fun getPlaybackError(): ExoPlaybackException? {
        return player.playbackError
    }

    override fun getPlaybackLooper(): Looper {
        return player.playbackLooper
    }

    override fun getPlaybackParameters(): PlaybackParameters {
        return player.playbackParameters
    }

    override fun getPlaybackState(): Int {
        return player.playbackState
    }

    override fun getPlaybackSuppressionReason(): Int {
        return player.playbackSuppressionReason
    }

    override fun getPlayerError(): ExoPlaybackException? {
        return player.playerError
    }

    override fun getPreviousWindowIndex(): Int {
        return player.previousWindowIndex
    }

    override fun getRendererCount(): Int {
        return player.rendererCount
    }

    override fun getRendererType(index: Int): Int {
        return player.getRendererType(index)
    }

    override fun getRepeatMode(): Int {
        return player.repeatMode
    }

    override fun getSeekParameters(): SeekParameters {
        return player.seekParameters
    }

    override fun getShuffleModeEnabled(): Boolean {
        return player.shuffleModeEnabled
    }

    override fun getTextComponent(): ExoPlayer.TextComponent? {
        return player.textComponent
    }

    override fun getTotalBufferedDuration(): Long {
        return player.totalBufferedDuration
    }

    override fun getTrackSelector(): TrackSelector? {
        return player.trackSelector
    }

    override fun getVideoComponent(): ExoPlayer.VideoComponent? {
        return player.videoComponent
    }

    override fun getVideoSize(): VideoSize {
        return player.videoSize
    }

    /**
     * The value read here is whatever the wrapped player holds, so it is 0.1 after ducking and 1
     * after focus is regained, regardless of the last setVolume call.
     */
    override fun getVolume(): Float {
        return player.volume
    }

    override fun hasNext(): Boolean {
        return player.hasNext()
    }

    override fun hasPrevious(): Boolean {
        return player.hasPrevious()
    }

    /**
     * Returning the Unit result of the forwarded call is the same as calling it without return.
     */
    override fun increaseDeviceVolume() {
        return player.increaseDeviceVolume()
    }

    override fun isCommandAvailable(command: Int): Boolean {
        return player.isCommandAvailable(command)
    }

    override fun isCurrentWindowDynamic(): Boolean {
        return player.isCurrentWindowDynamic()
    }

    override fun isCurrentWindowLive(): Boolean {
        return player.isCurrentWindowLive()
    }

    override fun isCurrentWindowSeekable(): Boolean {
        return player.isCurrentWindowSeekable()
    }

    override fun isDeviceMuted(): Boolean {
        return player.isDeviceMuted()
    }

    override fun isLoading(): Boolean {
        return player.isLoading
    }

    override fun isPlaying(): Boolean {
        return player.isPlaying()
    }

    override fun isPlayingAd(): Boolean {
        return player.isPlayingAd()
    }

    override fun moveMediaItem(currentIndex: Int, newIndex: Int) {
        player.moveMediaItem(currentIndex, newIndex)
    }

    override fun moveMediaItems(fromIndex: Int, toIndex: Int, newIndex: Int) {
        player.moveMediaItems(fromIndex, toIndex, newIndex)
    }

    override fun next() {
        player.next()
    }

    /**
     * pause and play act on the wrapped player directly and skip the receiver and focus steps of
     * setPlayWhenReady, so pausing here keeps the noisy receiver registered and the focus request
     * unabandoned.
     */
    override fun pause() {
        player.pause()

    }

    /**
     * Starting here does not request audio focus or register the noisy receiver.
     */
    override fun play() {
        player.play()

    }

    override fun previous() {
        player.previous()
    }

    /**
     * Tears down in this order: the noisy receiver is unregistered and any focus request is
     * abandoned while the player still exists, and only then is the wrapped player released.
     */
    override fun release() {
        unregisterNoisyReceiver()
        // The ?.let skips abandoning when focusRequest is null, whereas onFocusLost asserts it
        // non-null with !!.
        focusRequest?.let { getAudioManager()?.abandonAudioFocusRequest(it) }
        player.release()
    }

    override fun removeAudioOffloadListener(listener: ExoPlayer.AudioOffloadListener) {
        player.removeAudioOffloadListener(listener)
    }

    override fun removeMediaItem(index: Int) {
        player.removeMediaItem(index)
    }

    override fun removeMediaItems(fromIndex: Int, toIndex: Int) {
        player.removeMediaItems(fromIndex, toIndex)
    }

    @Deprecated("")
    override fun retry() {
        player.retry()
    }

    override fun setDeviceMuted(muted: Boolean) {
        player.setDeviceMuted(muted)
    }

    override fun setDeviceVolume(volume: Int) {
        player.setDeviceVolume(volume)
    }

    override fun setForegroundMode(foregroundMode: Boolean) {
        player.setForegroundMode(foregroundMode)
    }

    override fun setPauseAtEndOfMediaItems(pauseAtEndOfMediaItems: Boolean) {
        player.setPauseAtEndOfMediaItems(pauseAtEndOfMediaItems)
    }

    /**
     * Does not forward the flag to the wrapped player. true registers the noisy receiver and then
     * requests focus. false unregisters the receiver and runs onFocusLost, which sets the wrapped
     * player's playWhenReady to false and abandons the focus request. Example:
     * setPlayWhenReady(false) while playing leaves playWhenReady false and the receiver
     * unregistered.
     */
    override fun setPlayWhenReady(playWhenReady: Boolean) {
        if (playWhenReady) {
            registerNoisyReceiver()
            // Whether playback actually starts depends on the focus outcome; this class sets the
            // wrapped player's playWhenReady to true in onFocusGained.
            requestAudioFocus()
        } else {
            unregisterNoisyReceiver()
            onFocusLost()
        }

    }

    override fun setPlaybackParameters(playbackParameters: PlaybackParameters) {
        player.setPlaybackParameters(playbackParameters)
    }

    override fun setPlaybackSpeed(speed: Float) {
        player.setPlaybackSpeed(speed)
    }

    override fun setRepeatMode(repeatMode: Int) {
        // The property assignment calls the wrapped player's setRepeatMode.
        player.repeatMode = repeatMode
    }

    override fun setSeekParameters(seekParameters: SeekParameters?) {
        player.setSeekParameters(seekParameters)
    }

    override fun setShuffleModeEnabled(shuffleModeEnabled: Boolean) {
        player.setShuffleModeEnabled(shuffleModeEnabled)
    }

    override fun setShuffleOrder(shuffleOrder: ShuffleOrder) {
        player.setShuffleOrder(shuffleOrder)
    }

    override fun setVideoSurface(surface: Surface?) {
        player.setVideoSurface(surface)
    }

    override fun setVideoSurfaceHolder(surfaceHolder: SurfaceHolder?) {
        player.setVideoSurfaceHolder(surfaceHolder)
    }

    override fun setVideoSurfaceView(surfaceView: SurfaceView?) {
        player.setVideoSurfaceView(surfaceView)
    }

    override fun setVideoTextureView(textureView: TextureView?) {
        player.setVideoTextureView(textureView)
    }

    /**
     * onFocusDuck overwrites the volume stored here with 0.1 while playing, and onFocusGained
     * overwrites it with 1 when it resumes, so a custom level does not survive a duck followed by
     * a regain.
     */
    override fun setVolume(volume: Float) {
        player.volume = volume
    }

    /**
     * Pauses the wrapped player by clearing playWhenReady and gives up focus;
     * setPlayWhenReady(false) also reaches this method. audioFocusHeld is left unchanged here.
     */
    override fun onFocusLost() {
        player.playWhenReady = false
        // Requires focusRequest to be set, since !! throws if it is null; release checks for null
        // instead.
        getAudioManager()?.abandonAudioFocusRequest(focusRequest!!)
    }

    /**
     * Lowers the volume to 0.1 only while the player is set to play; a paused player keeps its
     * volume. onFocusGained later restores 1 when playWhenReady is still true. Example: playing at
     * 1.0, a duck gives 0.1, and a regain gives 1.0.
     */
    override fun onFocusDuck() {
        if (player.playWhenReady) {
            player.volume = 0.1f
        }
    }


    /**
     * Remembers whether playback was wanted before pausing, so onFocusGained can resume it.
     * Example: if playing when the loss arrives, it stores true and pauses; if already paused, it
     * stores false and a regain then leaves the player paused.
     */
    override fun onFocusTransientLoss() {
        audioFocusHeld = player.playWhenReady
        player.playWhenReady = false
    }


    /**
     * Resumes at full volume if a transient loss paused playback (audioFocusHeld true) or if
     * playback is still wanted, as after a duck. Otherwise it leaves the player untouched and only
     * clears the flag.
     */
    override fun onFocusGained() {
        if (audioFocusHeld || player.playWhenReady) {
            player.playWhenReady = true
            player.volume = 1f
        }
        // Clearing the flag keeps the saved state from resuming playback again on a later gain
        // once the player has been paused in between.
        audioFocusHeld = false
    }


}
