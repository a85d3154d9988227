package bus;

import android.os.Handler;

import com.longtailvideo.jwplayer.core.events.types.VolumeEventType;

import events.MuteEvent;
import events.VolumeEvent;
import listeners.AdEventTypes;
import listeners.PlayerEventListeners;

/** The player's source of volume and mute (VolumeEventType) events. */
public class VolumeBus extends EventSource {
    public VolumeBus(Handler handler) {
        super(handler);
        route(VolumeEventType.MUTE, PlayerEventListeners.MuteListener.class, MuteEvent.class, (l, e) -> l.onMute(e));
        route(VolumeEventType.MUTE, PlayerEventListeners.OnMuteListener.class, MuteEvent.class,
                (l, e) -> l.onMuteStateChanged(e));
        route(VolumeEventType.VOLUME, PlayerEventListeners.VolumeListener.class, VolumeEvent.class,
                (l, e) -> l.onVolume(e));
        route(VolumeEventType.MUTE, AdEventTypes.MuteListener.class, MuteEvent.class, (l, e) -> l.onAdMuteChanged(e));
        route(VolumeEventType.VOLUME, AdEventTypes.VolumeListener.class, VolumeEvent.class,
                (l, e) -> l.onVolumeChanged(e));
    }
}
