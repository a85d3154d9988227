package media;

import java.util.List;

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
}
