package player;

import android.view.Surface;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import java.util.ArrayList;

/**
 * The media player the controller built for one load: the ExoPlayer, the forwarder its events go
 * through and its track selector. Track types are 0 video, 1 audio and 2 text; a track index is
 * the position in getTracks(type), all groups of that type one after the other, and -1 means the
 * player's own (adaptive) choice, or for text no subtitles.
 */
public final class PlayerRef implements PlaybackControl {
    private static final int[] TRACK_TYPES = {C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT};

    public final SimpleExoPlayer player;
    public final PlayerEventForwarder forwarder;
    public final DefaultTrackSelector trackSelector;
    /** The video track playing now, as the provider last saw it. */
    public int videoTrackIndex = -1;
    /** Chosen tracks by type. */
    public final int[] selectedTracks = {-1, -1, -1};
    /** Whether a subtitle track is on, so cues are shown. */
    public boolean subtitlesReady;

    public PlayerRef(SimpleExoPlayer player, PlayerEventForwarder forwarder, DefaultTrackSelector trackSelector) {
        this.player = player;
        this.forwarder = forwarder;
        this.trackSelector = trackSelector;
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public void addMetadataOutput(MetadataOutput output) {
        player.addMetadataOutput(output);
    }

    @Override
    public void play() {
        player.play();
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        player.setPlaybackSpeed(speed);
    }

    @Override
    public int getBufferedPercent() {
        return player.getBufferedPercentage();
    }

    @Override
    public void setVideoSurface(Surface surface) {
        player.setVideoSurface(surface);
    }

    @Override
    public int getTrackIndex(int type) {
        return type == 0 && videoTrackIndex != -1 ? videoTrackIndex : selectedTracks[type];
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
    }

    /** Video tracks are chosen for a view of this size. */
    @Override
    public void setVideoSize(int width, int height) {
        trackSelector.setParameters(trackSelector.buildUponParameters().setViewportSize(width, height, true));
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public ArrayList getTracks(int type) {
        ArrayList<Format> tracks = new ArrayList<>();
        MappingTrackSelector.MappedTrackInfo info = trackSelector.getCurrentMappedTrackInfo();
        int renderer = rendererOf(info, type);
        if (renderer != -1) {
            TrackGroupArray groups = info.getTrackGroups(renderer);
            for (int g = 0; g < groups.length; g++) {
                TrackGroup group = groups.get(g);
                for (int t = 0; t < group.length; t++) {
                    tracks.add(group.getFormat(t));
                }
            }
        }
        return tracks;
    }

    @Override
    public int getPlaybackState() {
        return player.getPlaybackState();
    }

    @Override
    public void seekToDefault() {
        player.seekToDefaultPosition();
    }

    @Override
    public PlayerEventRegistry getEventRegistry() {
        return forwarder;
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public void setVolume(float volume) {
        player.setVolume(volume);
    }

    /** Starts loading the prepared media, if it is not loading yet. */
    @Override
    public void start() {
        player.prepare();
    }

    @Override
    public Timeline getTimeline() {
        return player.getCurrentTimeline();
    }

    @Override
    public void seekTo(long time) {
        player.seekTo(time);
    }

    @Override
    public float getVolume() {
        return player.getVolume();
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public int getCurrentWindowIndex() {
        return player.getCurrentWindowIndex();
    }

    /**
     * Plays track index of the type; -1 goes back to the player's own choice (for text: no
     * subtitles).
     */
    @Override
    public void selectTrack(int type, int index) {
        MappingTrackSelector.MappedTrackInfo info = trackSelector.getCurrentMappedTrackInfo();
        int renderer = rendererOf(info, type);
        if (renderer == -1) {
            return;
        }
        selectedTracks[type] = index;
        if (type == 0) {
            videoTrackIndex = index;
        }
        TrackGroupArray groups = info.getTrackGroups(renderer);
        DefaultTrackSelector.ParametersBuilder parameters = trackSelector.buildUponParameters();
        if (index < 0) {
            parameters.clearSelectionOverrides(renderer);
            if (type == 2) {
                parameters.setRendererDisabled(renderer, true);
                subtitlesReady = false;
            }
            trackSelector.setParameters(parameters);
            return;
        }
        int remaining = index;
        for (int g = 0; g < groups.length; g++) {
            if (remaining < groups.get(g).length) {
                parameters.setSelectionOverride(renderer, groups, new DefaultTrackSelector.SelectionOverride(g, remaining));
                parameters.setRendererDisabled(renderer, false);
                trackSelector.setParameters(parameters);
                return;
            }
            remaining -= groups.get(g).length;
        }
    }

    /** Drops every track choice, so the player picks all tracks itself again. */
    @Override
    public void resetTrackOverrides() {
        trackSelector.setParameters(trackSelector.buildUponParameters().clearSelectionOverrides());
        selectedTracks[0] = selectedTracks[1] = selectedTracks[2] = -1;
        videoTrackIndex = -1;
    }

    /** Turns subtitles on: the text renderer plays and its cues are shown. */
    @Override
    public void enableTextTrack() {
        MappingTrackSelector.MappedTrackInfo info = trackSelector.getCurrentMappedTrackInfo();
        int renderer = rendererOf(info, 2);
        if (renderer != -1) {
            trackSelector.setParameters(trackSelector.buildUponParameters().setRendererDisabled(renderer, false));
        }
        subtitlesReady = true;
    }

    /** Stops and frees the player. */
    public void release() {
        player.release();
    }

    private static int rendererOf(MappingTrackSelector.MappedTrackInfo info, int type) {
        if (info == null || type < 0 || type >= TRACK_TYPES.length) {
            return -1;
        }
        for (int i = 0; i < info.getRendererCount(); i++) {
            if (info.getRendererType(i) == TRACK_TYPES[type]) {
                return i;
            }
        }
        return -1;
    }
}
