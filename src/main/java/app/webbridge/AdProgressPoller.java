/*
 * Pushes periodic content-time updates to a set of TimeEventSource listeners and halts them during
 * VAST ad breaks. pollProgress reads position and duration from the provider in player, wraps them
 * in a TimeEvent in seconds, dispatches it under the TIME key and reposts progressTask on the
 * handler after 50 ms. The ad-break and error callbacks registered in the constructor share the
 * handler queue and the adBreakActive flag with the poll: a VAST break start or an error removes
 * the pending task.
 */
package app.webbridge;

import android.os.Handler;

import com.jwplayer.pub.api.media.ads.AdClient;

import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import events.TimeEvent;

import eventsources.AdBreakSource;
import bus.AdBreakTracker;
import eventsources.TimeEventSource;

import listeners.AdEventListeners;
import listeners.PlayerEventListeners;

import player.PlaybackControl;

public final class AdProgressPoller implements AdEventListeners.AdBreakEndListener,
        AdEventListeners.AdBreakStartListener, PlayerEventListeners.ErrorListener {
    /**
     * While true, pollProgress returns at once without reposting, so no further polls are
     * scheduled; only a VAST break start sets it and only a VAST break end clears it.
     */
    public boolean adBreakActive = false;
    public final Handler handler;
    public final TimeEventSource[] listeners;
    /**
     * Must be assigned before the first pollProgress call; the constructor leaves it null.
     */
    public com.longtailvideo.jwplayer.core.providers.ExoPlayerProvider player;
    public final androidx.activity.d_2 progressTask;

    public AdProgressPoller(Handler handler, TimeEventSource[] listeners, AdBreakSource timelineStateEvents,
            AdBreakTracker playbackEvents) {
        this.progressTask = new androidx.activity.d_2(this, 26);
        this.listeners = listeners;
        this.handler = handler;
        timelineStateEvents.addListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_BREAK_START, this);
        timelineStateEvents.addListener(com.longtailvideo.jwplayer.core.a.b.a_2.AD_BREAK_END, this);
        playbackEvents.addListener(com.longtailvideo.jwplayer.core.a.b.k_2.ERROR, this);
    }

    public final void cancelPolling() {
        this.handler.removeCallbacks(this.progressTask);
    }

    @Override
    public final void onError(ErrorEvent errorEvent) {
        // An error only removes the pending task and leaves adBreakActive untouched, so the next
        // pollProgress call starts polling again.
        cancelPolling();
    }

    @Override
    public final void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent) {
        if (adBreakEndEvent.adClient == AdClient.VAST) {
            // Clearing the flag does not repost the task; polling resumes only when pollProgress
            // is next called.
            this.adBreakActive = false;
        }
    }

    // Reports the content position to the time listeners every 50 ms while no VAST ad break runs.
    public final void pollProgress() {
        if (!this.adBreakActive) {
            // Removing any pending task first means the postDelayed below leaves a single
            // scheduled poll, even if pollProgress runs again before the last one fired.
            cancelPolling();
            com.longtailvideo.jwplayer.core.providers.ExoPlayerProvider provider = this.player;
            PlaybackControl clock = provider.player;
            TimeEvent timeEvent;
            if (clock == null) {
                timeEvent = null;
            } else {
                // On-demand content reads the player clock; live or time-shiftable streams start
                // from windowPositionMs instead.
                double currentPosition = !provider.timeShiftable && !provider.live ? clock.getCurrentPosition() : provider.windowPositionMs;
                double duration;
                // Live without time shift reports a fixed duration of -1000 ms, which becomes -1 s.
                if (provider.live && !provider.timeShiftable) {
                    duration = -1000.0d;
                } else if (provider.timeShiftable) {
                    // With time shift the duration is negated and, when windowPositionMs is
                    // positive, position becomes it plus the duration: duration 60000 and
                    // windowPositionMs 45000 give -60 s and -15 s.
                    duration = provider.player.getDuration() * -1L;
                    long offset = provider.windowPositionMs;
                    if (offset > 0L) {
                        currentPosition = offset + duration;
                    }
                } else {
                    duration = provider.player.getDuration();
                }
                // Both values are in milliseconds and divided by 1000: position 12500 and duration
                // 60000 become 12.5 s and 60.0 s.
                timeEvent = new TimeEvent(provider.configProvider, currentPosition / 1000.0d, duration / 1000.0d);
            }
            // Without an underlying player nothing is sent, but the task is still reposted below,
            // so polling keeps checking for one.
            if (timeEvent != null) {
                for (TimeEventSource timeEventSource : this.listeners) {
                    timeEventSource.dispatch(com.longtailvideo.jwplayer.core.a.b.p_2.TIME, timeEvent);
                }
            }
            this.handler.postDelayed(this.progressTask, 50L);
        }
    }

    @Override
    public final void onAdBreakStart(AdBreakStartEvent adBreakStartEvent) {
        // Only VAST breaks stop polling; breaks from other ad clients leave it running.
        if (adBreakStartEvent.adClient == AdClient.VAST) {
            cancelPolling();
            this.adBreakActive = true;
        }
    }
}
