// Stand-in for the Brightcove Player SDK's com.brightcove.player.edge.VideoListener (SDK not served here):
// the answer of a catalog lookup.
package com.brightcove.player.edge;

import com.brightcove.player.model.Video;

import java.util.List;

public abstract class VideoListener {
    public abstract void onVideo(Video video);

    public void onError(List<CatalogError> errors) {
    }
}
