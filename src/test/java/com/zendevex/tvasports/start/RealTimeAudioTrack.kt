package com.zendevex.tvasports.start

import android.media.AudioTrack
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

/**
 * Robolectric's audio track counts what is written to it as played at once, so a player would run through a whole
 * file in an instant; like a device's, this one plays what it is given at its sample rate, on the app's clock.
 */
@Implements(AudioTrack::class)
class RealTimeAudioTrack : ShadowAudioTrack() {
    @RealObject
    private lateinit var track: AudioTrack
    private var playedFrames = 0.0
    private var polledAt = 0L

    @Implementation
    override fun getPlaybackHeadPosition(): Int {
        val now = SystemClock.elapsedRealtime()
        if (track.playState == AudioTrack.PLAYSTATE_PLAYING && polledAt > 0) playedFrames += (now - polledAt) * track.sampleRate / 1000.0
        polledAt = now
        playedFrames = minOf(playedFrames, super.getPlaybackHeadPosition().toDouble())
        return playedFrames.toInt()
    }
}
