package eventsources;

import android.os.Handler;

import bus.EventSource;

import com.jwplayer.pub.api.events.VisualQualityEvent;
import com.longtailvideo.jwplayer.core.events.types.QualityEventType;

import events.LevelSelectedEvent;
import events.LevelsChangedEvent;
import events.LevelsEvent;
import listeners.AdEventTypes;
import listeners.PlayerEventListeners;

/** The player's source of quality level (QualityEventType) events. */
public class LevelEventSource extends EventSource {
    public LevelEventSource(Handler handler) {
        super(handler);
        route(QualityEventType.LEVELS, PlayerEventListeners.LevelsListener.class, LevelsEvent.class, (l, e) -> l.onLevels(e));
        route(QualityEventType.LEVELS, AdEventTypes.LevelsListener.class, LevelsEvent.class, (l, e) -> l.onLevelsChanged(e));
        route(QualityEventType.LEVELS_CHANGED, PlayerEventListeners.LevelsChangedListener.class, LevelsChangedEvent.class,
                (l, e) -> l.onLevelsChanged(e));
        route(QualityEventType.LEVELS_CHANGED, AdEventTypes.LevelSelectListener.class, LevelSelectedEvent.class,
                (l, e) -> l.onLevelSelect(e));
        route(QualityEventType.VISUAL_QUALITY, PlayerEventListeners.VisualQualityListener.class, VisualQualityEvent.class,
                (l, e) -> l.onVisualQuality(e));
        route(QualityEventType.VISUAL_QUALITY, AdEventTypes.VisualQualityListener.class, VisualQualityEvent.class,
                (l, e) -> l.onVisualQualityChanged(e));
    }
}
