package controlstate;

import androidx.lifecycle.MutableLiveData;

import com.android.volley.RequestQueue;

import connection.ConnectionOptions;
import events.PlaylistItemEvent;
import events.SeekEvent;
import events.TimeEvent;
import listeners.PlayerEventListeners;
import setup.SetupEvent;

/**
 * What the player's controls show of the content: the playlist item being played (firstData), the
 * position in seconds (secondData, from time updates and the target of each seek) and the
 * configuration of the last setup (thirdData). It listens to the primary playlist, seek and general
 * sources of one player view.
 */
public final class ControlState implements PlayerEventListeners.PlaylistItemListener, PlayerEventListeners.TimeListener,
        PlayerEventListeners.OnSeekListener, com.jwplayer.b.a.a.a_2.b_2 {
    public MutableLiveData firstData;
    public MutableLiveData secondData;
    public MutableLiveData thirdData;
    public RequestQueue requestQueue;
    public ConnectionOptions connectionOptions;

    /** Starts every holder from a defined value: no item, position 0 and no setup. */
    public final void initialize() {
        this.firstData.setValue(null);
        this.secondData.setValue(0.0d);
        this.thirdData.setValue(null);
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent event) {
        this.firstData.setValue(event.item);
        this.secondData.setValue(0.0d);
    }

    @Override
    public final void onTime(TimeEvent event) {
        this.secondData.setValue(event.position);
    }

    @Override
    public final void onPositionChanged(SeekEvent event) {
        this.secondData.setValue(event.offset);
    }

    @Override
    public final void Q(SetupEvent setupEvent) {
        this.thirdData.setValue(setupEvent.config);
    }
}
