package player;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.io.IOException;

import playback.PlayerEventHandler;

/**
 * Listens to one load of the controller: to its media source's loads and to the player's track
 * changes, and tells the handler the format that plays now per track type, the tracks the track
 * selector found per type (all groups of a type added up) and the loads that fail.
 */
public final class ContainerUiStateFactory implements Player.EventListener, MediaSourceEventListener {
    public final DefaultTrackSelector trackSelector;
    public final PlayerEventHandler handler;

    public ContainerUiStateFactory(DefaultTrackSelector trackSelector, PlayerEventHandler handler) {
        this.trackSelector = trackSelector;
        this.handler = handler;
    }

    @Override
    public void onDownstreamFormatChanged(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        if (mediaLoadData.trackFormat != null) {
            handler.onFormatChanged(mediaLoadData.trackType, mediaLoadData.trackFormat);
        }
    }

    @Override
    public void onLoadError(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        handler.onLoadError(error, wasCanceled);
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        MappingTrackSelector.MappedTrackInfo info = trackSelector.getCurrentMappedTrackInfo();
        if (info == null) {
            return;
        }
        // Counted per type first, since several renderers can be of one type.
        int[] counts = new int[3];
        for (int renderer = 0; renderer < info.getRendererCount(); renderer++) {
            int type = info.getRendererType(renderer);
            if (type >= C.TRACK_TYPE_AUDIO && type <= C.TRACK_TYPE_TEXT) {
                TrackGroupArray groups = info.getTrackGroups(renderer);
                for (int i = 0; i < groups.length; i++) {
                    counts[type - 1] += groups.get(i).length;
                }
            }
        }
        for (int type = C.TRACK_TYPE_AUDIO; type <= C.TRACK_TYPE_TEXT; type++) {
            handler.onTracksAvailable(type, counts[type - 1]);
        }
    }
}
