package app.thumbnails;

import geometry.CropRect;

/**
 * One cue of a thumbnail track: the time range it covers, in seconds, the image shown for it and,
 * when the image is a sprite sheet, the region of it to show (null for the whole image).
 */
public final class ThumbnailCue {
    public final double startTime;
    public final double endTime;
    public final CropRect crop;
    public final String url;

    public ThumbnailCue(double startTime, double endTime, CropRect crop, String url) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.crop = crop;
        this.url = url;
    }
}
