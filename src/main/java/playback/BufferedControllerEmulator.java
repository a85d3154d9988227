package playback;

import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.Timeline;

import app.player.api.Player2;

import bus.AdBreakTracker;
import eventsources.TimeEventSource;
import callbacks.TimelineListener;
import player.PlaybackControl;
import registries.CueSet;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Stands for a native playback provider towards the player's state sources while the provider
 * itself is not ready: it reports through the same playback and seek sources and event buffer.
 * It also keeps the messages scheduled on the attached player (player), which the provider
 * cancels when another player is attached. Like the provider, it is handed the player it stands
 * for once the player view has built it.
 */
public final class BufferedControllerEmulator implements TimelineListener, Player2.PlayerListener {
    public final AdBreakTracker playbackEvents;
    public final TimeEventSource seekEvents;
    public final PlaybackEventsBuffer eventsBuffer;
    public final CueSet cues;
    public final ArrayList<PlayerMessage> messages = new ArrayList<>();
    public PlaybackControl player;
    public Player2 bridge;

    public BufferedControllerEmulator(AdBreakTracker playbackEvents, TimeEventSource seekEvents,
            PlaybackEventsBuffer eventsBuffer, CueSet cues) {
        this.playbackEvents = playbackEvents;
        this.seekEvents = seekEvents;
        this.eventsBuffer = eventsBuffer;
        this.cues = cues;
    }

    /**
     * A message is dropped once cancelled, and cancelled when the new timeline no longer holds the
     * window it was scheduled in, since it could never be delivered.
     */
    @Override
    public final void onTimelineChanged(Timeline timeline, Object manifest) {
        Iterator<PlayerMessage> it = messages.iterator();
        while (it.hasNext()) {
            PlayerMessage message = it.next();
            if (!message.isCanceled() && message.getWindowIndex() >= timeline.getWindowCount()) {
                message.cancel();
            }
            if (message.isCanceled()) {
                it.remove();
            }
        }
    }

    @Override
    public final void handleEvent(Player2 bridge) {
        this.bridge = bridge;
    }
}
