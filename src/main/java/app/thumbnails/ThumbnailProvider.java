/*
 * Supplies scrub thumbnails for the current playlist item. Each new item clears the image cache
 * and requests every THUMBNAILS track. VttThumbnailParser turns a track into cues and fetches
 * their images, ThumbnailImageCallback fills the cache, and getThumbnail matches a position to a
 * cue and its cached image.
 */
package app.thumbnails;

import android.content.Context;
import android.graphics.Bitmap;

import com.jwplayer.pub.api.media.captions.CaptionType;

import captions.ChapterData;

import events.PlaylistItemEvent;

import geometry.CropRect;

import ads.json.JsonMapper;

import listeners.AdEventTypes;

import network.RequestQueueProvider;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ThumbnailProvider implements AdEventTypes.OnPlaylistItemListener {
    public Context context;
    public List cues;
    public JsonMapper timeParser;
    public String trackUrl;
    public HashMap thumbnailCache;

    @Override // listeners.AdEventTypes.OnPlaylistItemListener
    public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        List tracks = playlistItemEvent.item.getTracks();
        // Cleared before the new requests so images from the previous item cannot match the new
        // cues.
        this.thumbnailCache.clear();
        Iterator it = tracks.iterator();
        while (true) {
            while (it.hasNext()) {
                ChapterData chapterData = (ChapterData) it.next();
                if (chapterData.getKind() == CaptionType.THUMBNAILS) {
                    this.trackUrl = chapterData.file;
                    RequestQueueProvider.getRequestQueue(this.context);
                    // One parser instance serves as the success listener and another as the error
                    // listener; both hold this provider and read trackUrl from it.
                    RequestQueueProvider.getRequestQueue(this.context).add(new StringRequest(this.trackUrl, new VttThumbnailParser(this), new VttThumbnailParser(this)));
                }
            }
            return;
        }
    }

    /**
     * Returns the loaded thumbnail whose cue covers the given position, cropped to
     * its sprite region when the cue has one.
     */
    public final Bitmap getThumbnail(double d) {
        Bitmap bitmap = null;
        for (ThumbnailCue thumbnailCue : (List<ThumbnailCue>) this.cues) {
            // Bounds are inclusive and the first matching cue with a loaded image wins: with cues
            // from 0 to 5 and from 5 to 10, position 5 returns the first cue's image.
            if (d >= thumbnailCue.startTime && d <= thumbnailCue.endTime && this.thumbnailCache.containsKey(thumbnailCue.url)) {
                Bitmap bitmap2 = (Bitmap) this.thumbnailCache.get(thumbnailCue.url);
                CropRect crop = thumbnailCue.crop;
                if (crop == null) {
                    return bitmap2;
                }
                return Bitmap.createBitmap(bitmap2, crop.x, crop.y, crop.width, crop.height);
            }
        }
        // Null when no cue covers the position or its image has not loaded yet.
        return bitmap;
    }
}
