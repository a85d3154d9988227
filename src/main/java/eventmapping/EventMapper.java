package eventmapping;

import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;

import org.json.JSONObject;

import events.AdPodEvent;
import events.BufferChangeEvent;
import events.CaptionsChangedEvent;
import events.ControlBarVisibilityEvent;
import events.ControlsEvent;
import events.MuteEvent;
import events.PlaybackRateChangedEvent;
import events.SeekEvent;
import events.SeekedEvent;
import events.SetupErrorEvent;
import events.TimeEvent;
import events.ViewableEvent;
import events.VolumeEvent;

/**
 * Turns the data of an event reported by the web player into the event object its listeners take.
 * One mapper serves one family of event types, chosen by kind: 0 buffer, 1 captions, 2 cast,
 * 3 controls, 4 general, 5 picture-in-picture, 6 playback, 7 resize, 8 seek, 9 sharing,
 * 10 viewability, 11 volume. An event with no object of its own is handed on as its data.
 */
public class EventMapper {
    public final int kind;

    public EventMapper(int kind) {
        this.kind = kind;
    }

    public Object map(Enum<?> type, JSONObject data) {
        String name = type.name();
        switch (kind) {
            case 0:
                return new BufferChangeEvent(data.optInt("bufferPercent"), data.optDouble("duration", 0));
            case 1:
                if (name.equals("CAPTIONS_CHANGED")) {
                    return new CaptionsChangedEvent(data.optInt("currentTrack"));
                }
                break;
            case 2:
                return new AdPodEvent(data.optBoolean("active"));
            case 3:
                if (name.equals("CONTROLS")) {
                    return new ControlsEvent(null, data.optBoolean("controls"));
                }
                if (name.equals("CONTROLBAR_VISIBILITY")) {
                    return new ControlBarVisibilityEvent(data.optBoolean("visible"));
                }
                break;
            case 4:
                if (name.equals("SETUP_ERROR")) {
                    return new SetupErrorEvent(data.optString("message"), data.optInt("code"));
                }
                break;
            case 6:
                switch (name) {
                    case "PLAY":
                        return new PlayEvent(stateOf(data.optString("oldstate")));
                    case "PAUSE":
                        return new PauseEvent(stateOf(data.optString("oldstate")));
                    case "ERROR":
                        return new ErrorEvent(data.optString("message"), null);
                    case "PLAYBACK_RATE_CHANGED":
                        return new PlaybackRateChangedEvent(data.optDouble("playbackRate", 1));
                    default:
                        break;
                }
                break;
            case 7:
                return new FullscreenEvent(data.optBoolean("fullscreen"));
            case 8:
                switch (name) {
                    case "SEEK":
                        return new SeekEvent(data.optDouble("offset"));
                    case "SEEKED":
                        return new SeekedEvent(data.optDouble("position"));
                    case "TIME":
                        return new TimeEvent(data.optDouble("position"), data.optDouble("duration"));
                    default:
                        break;
                }
                break;
            case 10:
                return new ViewableEvent(data.optInt("viewable") == 1);
            case 11:
                if (name.equals("MUTE")) {
                    return new MuteEvent(data.optBoolean("mute"));
                }
                return new VolumeEvent(data.optInt("volume"));
            default:
                break;
        }
        return data;
    }

    /** The player state named by the web player ("playing", "paused", ...); IDLE when unknown. */
    static PlayerState stateOf(String value) {
        for (PlayerState state : PlayerState.values()) {
            if (state.name().equalsIgnoreCase(value)) {
                return state;
            }
        }
        return PlayerState.IDLE;
    }
}
