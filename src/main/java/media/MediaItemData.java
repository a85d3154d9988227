package media;

import captions.ChapterData;

import drm.ExtraData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import json.JsonParsers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One item of the player's playlist: what to play and how to present it.
 */
public class MediaItemData {
    /** Shown when an item has no duration of its own. */
    public static final Integer DEFAULT_DURATION = 0;

    public final String title;
    public final String description;
    public final String image;
    public final String file;
    public final String mediaId;
    public final String feedId;
    public final Integer duration;
    /** The item's text tracks (captions, chapters, thumbnails). */
    public final List tracks;
    /** HTTP headers to send with the item's media requests; null for none. */
    public Map sourceOptions;
    /** The item's media files besides file (CueListData); null for none. */
    public List cues;
    /** The item's DRM key provider; null when its media is not protected. */
    public ExtraData extra;

    public MediaItemData(String title, String description, String image, String file, String mediaId, String feedId,
            Integer duration, List tracks) {
        this.title = title;
        this.description = description;
        this.image = image;
        this.file = file;
        this.mediaId = mediaId;
        this.feedId = feedId;
        this.duration = duration;
        this.tracks = tracks;
    }

    public List getTracks() {
        return tracks;
    }

    /** The text tracks as caption tracks; tracks still in their JSON form are read. */
    public List getCaptionTracks() {
        List<ChapterData> captions = new ArrayList<>();
        if (tracks != null) {
            for (Object track : tracks) {
                if (track instanceof ChapterData) {
                    captions.add((ChapterData) track);
                } else if (track instanceof JSONObject) {
                    try {
                        captions.add(JsonParsers.parseCaptionTrack((JSONObject) track));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return captions;
    }
}
