package eventmapping;

import com.jwplayer.pub.api.events.VisualQualityEvent;

import org.json.JSONObject;

import events.LevelSelectedEvent;
import events.LevelsEvent;

/**
 * Turns the web player's quality (QualityEventType) events into their event objects: the level
 * list holds each level's data as the web player gave it.
 */
public class QualityEventMapper extends EventMapper {
    public QualityEventMapper() {
        super(-1);
    }

    @Override
    public Object map(Enum<?> type, JSONObject data) {
        switch (type.name()) {
            case "LEVELS":
                return new LevelsEvent(AudioEventMapper.listOf(data.optJSONArray("levels")), data.optInt("currentQuality"));
            case "LEVELS_CHANGED":
                return new LevelSelectedEvent(data.optInt("currentQuality"));
            default:
                // Only automatic quality switching is reported; the first report is the initial one.
                return new VisualQualityEvent(VisualQualityEvent.Mode.AUTO,
                        "initial".equalsIgnoreCase(data.optString("reason")) ? VisualQualityEvent.Reason.INITIAL
                                : VisualQualityEvent.Reason.AUTO);
        }
    }
}
