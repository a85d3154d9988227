package eventmapping;

import com.jwplayer.pub.api.events.VisualQualityEvent;

import androidx.mediarouter.media.m1_2;

import org.json.JSONObject;

import quality.QualityLevel;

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
                                : VisualQualityEvent.Reason.AUTO, levelOf(data.optJSONObject("level")));
        }
    }

    /** The level the web player reports playing (as the levels are sent to it); unset values are -1. */
    static QualityLevel levelOf(JSONObject json) {
        m1_2 level = new m1_2(1);
        if (json != null) {
            level.b = json.optInt("index", -1);
            level.d = json.optString("label");
            level.c = json.optInt("bitrate", -1);
            level.f = json.optInt("width", -1);
            level.e = json.optInt("height", -1);
        }
        return new QualityLevel(level);
    }
}
