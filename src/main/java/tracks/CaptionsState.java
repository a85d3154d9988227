package tracks;

import app.player.api.Player2;

import dispatch.CaptionEventSource;

import collections.IndexMap;

import java.util.ArrayList;

import player.PlaybackControl;

/**
 * The captions of the player's current item: the list the viewer picks from (tracks, "Off" first),
 * the player's text track each entry stands for (trackIndexMap), the default one (its place in the
 * list and in the player), the embedded (CEA-608/708) track, and where caption events go.
 */
public final class CaptionsState {
    public PlaybackControl player;
    public CaptionEventSource primaryDispatcher;
    public CaptionEventSource secondaryDispatcher;
    public Player2 configProvider;
    public ArrayList tracks;
    public IndexMap<Integer> trackIndexMap;
    public int defaultTrackIndex;
    public int defaultListIndex;
    public int embeddedTrackIndex;
}
