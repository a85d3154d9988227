// Stand-in for the Brightcove Player SDK's com.brightcove.player.view.BaseVideoView (SDK not served here).
// A player that decodes and draws nothing: it keeps a playlist, the current video, position, duration,
// playing/buffering state and volume, advances the position with the clock while playing and fires the
// events a player fires (didSetVideo, bufferingStarted/Completed, didPlay, didPause, didSeekTo, didStop,
// didSetVolume, completed). Requests come as events too (play, pause, seekTo, stop, setVolume), so
// emitting them on the view's emitter drives it as start(), pause() and the others do.
package com.brightcove.player.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventEmitterImpl;
import com.brightcove.player.event.EventType;
import com.brightcove.player.mediacontroller.BrightcoveMediaController;
import com.brightcove.player.model.Video;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseVideoView extends FrameLayout {
    private final EventEmitter eventEmitter = new EventEmitterImpl();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completion = this::onCompleted;
    private final List<Video> playlist = new ArrayList<>();
    private final ImageView stillView;
    private BrightcoveMediaController mediaController;
    private int currentIndex = -1;
    private boolean playing;
    private int positionAtStart;
    private long startedAt;
    private float volume = 1f;

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        stillView = new ImageView(context);
        addView(stillView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mediaController = new BrightcoveMediaController(eventEmitter);
        eventEmitter.on(EventType.PLAY, event -> doPlay());
        eventEmitter.on(EventType.PAUSE, event -> doPause());
        eventEmitter.on(EventType.SEEK_TO, this::doSeek);
        eventEmitter.on(EventType.STOP, event -> doStop());
        eventEmitter.on(EventType.SET_VOLUME, this::doSetVolume);
    }

    public EventEmitter getEventEmitter() {
        return eventEmitter;
    }

    /** Appends to the playlist; the first video added becomes current. */
    public void add(Video video) {
        playlist.add(video);
        if (currentIndex < 0) {
            setCurrentIndex(playlist.size() - 1);
        }
    }

    /** Stops playback and empties the playlist. */
    public void clear() {
        handler.removeCallbacks(completion);
        playing = false;
        positionAtStart = 0;
        playlist.clear();
        currentIndex = -1;
    }

    public Video getCurrentVideo() {
        return currentIndex < 0 ? null : playlist.get(currentIndex);
    }

    public void start() {
        eventEmitter.emit(EventType.PLAY);
    }

    public void pause() {
        eventEmitter.emit(EventType.PAUSE);
    }

    public void seekTo(int positionMs) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("seekPosition", positionMs);
        eventEmitter.emit(EventType.SEEK_TO, properties);
    }

    public void stopPlayback() {
        eventEmitter.emit(EventType.STOP);
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getCurrentPosition() {
        if (!playing) {
            return positionAtStart;
        }
        long position = positionAtStart + (SystemClock.elapsedRealtime() - startedAt);
        int duration = getDuration();
        // Live or unknown-duration streams have no end to clamp to.
        return (int) (duration > 0 ? Math.min(position, duration) : position);
    }

    public int getDuration() {
        Video video = getCurrentVideo();
        return video == null ? 0 : video.getDuration();
    }

    public BrightcoveMediaController getBrightcoveMediaController() {
        return mediaController;
    }

    public void setMediaController(BrightcoveMediaController controller) {
        mediaController = controller;
    }

    /** A null controller removes the playback controls. */
    public void setMediaController(MediaController controller) {
        mediaController = controller == null ? null : new BrightcoveMediaController(eventEmitter);
    }

    /** The video fills the view, so its measured size is the view's. */
    public int getMeasuredVideoWidth() {
        return getMeasuredWidth();
    }

    public int getMeasuredVideoHeight() {
        return getMeasuredHeight();
    }

    public View getStillView() {
        return stillView;
    }

    private void setCurrentIndex(int index) {
        handler.removeCallbacks(completion);
        playing = false;
        positionAtStart = 0;
        currentIndex = index;
        Map<String, Object> properties = new HashMap<>();
        properties.put("video", playlist.get(index));
        eventEmitter.emit(EventType.DID_SET_VIDEO, properties);
    }

    private void doPlay() {
        Video video = getCurrentVideo();
        if (video == null || playing) {
            return;
        }
        int duration = getDuration();
        // Playing again from the end starts over.
        if (duration > 0 && positionAtStart >= duration) {
            positionAtStart = 0;
        }
        eventEmitter.emit(EventType.BUFFERING_STARTED);
        eventEmitter.emit(EventType.BUFFERING_COMPLETED);
        playing = true;
        startedAt = SystemClock.elapsedRealtime();
        scheduleCompletion();
        eventEmitter.emit(EventType.DID_PLAY);
    }

    private void doPause() {
        if (!playing) {
            return;
        }
        positionAtStart = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(completion);
        eventEmitter.emit(EventType.DID_PAUSE);
    }

    private void doSeek(Event event) {
        Object requested = event.properties.get("seekPosition");
        if (!(requested instanceof Number) || getCurrentVideo() == null) {
            return;
        }
        int position = Math.max(0, ((Number) requested).intValue());
        int duration = getDuration();
        if (duration > 0) {
            position = Math.min(position, duration);
        }
        Map<String, Object> properties = new HashMap<>();
        properties.put("fromSeekPosition", getCurrentPosition());
        properties.put("seekPosition", position);
        positionAtStart = position;
        startedAt = SystemClock.elapsedRealtime();
        if (playing) {
            scheduleCompletion();
        }
        eventEmitter.emit(EventType.DID_SEEK_TO, properties);
    }

    private void doStop() {
        handler.removeCallbacks(completion);
        playing = false;
        positionAtStart = 0;
        eventEmitter.emit(EventType.DID_STOP);
    }

    private void doSetVolume(Event event) {
        Object requested = event.properties.get("volume");
        if (requested instanceof Number) {
            volume = ((Number) requested).floatValue();
            Map<String, Object> properties = new HashMap<>();
            properties.put("volume", volume);
            eventEmitter.emit(EventType.DID_SET_VOLUME, properties);
        }
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completion);
        int duration = getDuration();
        if (duration > 0) {
            handler.postDelayed(completion, Math.max(0, duration - getCurrentPosition()));
        }
    }

    private void onCompleted() {
        positionAtStart = getDuration();
        playing = false;
        eventEmitter.emit(EventType.COMPLETED);
        // The next video of the playlist, if any, becomes current.
        if (currentIndex + 1 < playlist.size()) {
            setCurrentIndex(currentIndex + 1);
        }
    }
}
