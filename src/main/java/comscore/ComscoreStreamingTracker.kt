/*
 * Implements the player tracking interface by forwarding each playback and buffering event
 * one-to-one to a Comscore StreamingAnalytics instance, keeping no state of its own.
 */
package comscore

import com.comscore.streaming.ContentMetadata
import com.comscore.streaming.StreamingAnalytics

class ComscoreStreamingTracker(private val streamingAnalytics: StreamingAnalytics) :
    ComscoreTracker {

    override fun play() {
        streamingAnalytics.notifyPlay()
    }

    override fun pause() {
        streamingAnalytics.notifyPause()

    }

    override fun end() {
        streamingAnalytics.notifyEnd()
    }

    override fun startBuffering() {
        streamingAnalytics.notifyBufferStart()
    }

    override fun stopBuffering() {
        streamingAnalytics.notifyBufferStop()
    }

    /**
     * Builds a fresh ContentMetadata that carries only these custom labels and hands it to the
     * analytics instance.
     */
    override fun setLabels(comscoreLabels: Map<String, String>) {
        streamingAnalytics.setMetadata(
            ContentMetadata.Builder()
                .customLabels(comscoreLabels)
                .build()
        )
    }
}
