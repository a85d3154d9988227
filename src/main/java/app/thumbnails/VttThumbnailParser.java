/*
 * Turns a WebVTT thumbnail track into ThumbnailCue objects, then requests each distinct image. The
 * loop finds each "-->" timing marker, parses the times on either side, takes the next line as the
 * cue payload, and cuts the text past that payload before searching again. Payloads are resolved
 * against the track URL's directory and may carry a "#xywh=" crop.
 */
package app.thumbnails;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;

import geometry.CropRect;

import ads.json.JsonMapper;

import network.RequestQueueProvider;

import util.Failures;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class VttThumbnailParser implements Response.Listener, Response.ErrorListener {
    public final ThumbnailProvider provider;

    public VttThumbnailParser(ThumbnailProvider thumbnailProvider) {
        this.provider = thumbnailProvider;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError error) {
        Log.e("JWPlayer", "Error loading webVttData for: " + this.provider.trackUrl);
    }

    /**
     * Parses the WebVTT cues. Each cue names a thumbnail image, optionally with a
     * "#xywh=" sprite region, resolved against the track's directory.
     */
    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        String webVttTextData = (String) obj;
        ThumbnailProvider provider = this.provider;
        JsonMapper parser = provider.timeParser;
        String trackUrl = provider.trackUrl;
        List cues = new ArrayList();
        int index;
        while ((index = webVttTextData.indexOf("-->")) != -1) {
            // Character code 10 is a newline, so the start time runs from the previous line break,
            // or from the start of the text, up to the arrow.
            int lineStart = webVttTextData.lastIndexOf(10, index);
            if (lineStart == -1) {
                lineStart = 0;
            }
            // A timing line with no following newline makes this -1, and the substring below
            // throws.
            int lineEnd = webVttTextData.indexOf(10, index);
            String startLine = webVttTextData.substring(lineStart, index);
            String endLine = webVttTextData.substring(index + 3, lineEnd);
            double start = JsonMapper.parseTime(startLine.trim());
            String endText = endLine.trim();
            double end = JsonMapper.parseTime(endText);
            // The payload ends at the next newline, so only the one line after the timing line is
            // used.
            int cueEnd = webVttTextData.indexOf(10, lineEnd + 1);
            if (cueEnd == -1) {
                cueEnd = webVttTextData.length();
            }
            String cueText = webVttTextData.substring(lineEnd, cueEnd).trim();
            int pos = cueText.indexOf("#xywh=");
            if (pos == -1) {
                // Without a crop, the URL is the track URL up to its last slash plus the payload;
                // for example, media/thumbs.vtt with img1.jpg gives media/img1.jpg.
                cues.add(new ThumbnailCue(start, end, null, trackUrl.substring(0, trackUrl.lastIndexOf(47)) + "/" + cueText));
            } else {
                CropRect crop = new CropRect();
                int xywhEnd = cueText.indexOf(10, pos);
                if (xywhEnd == -1) {
                    xywhEnd = cueText.length();
                }
                // Needs four comma-separated integers. For example, sprite.jpg#xywh=0,90,160,90
                // gives x 0, y 90, width 160, height 90 and image media/sprite.jpg; fewer parts or
                // non-numbers throw.
                String[] split = cueText.substring(pos + 6, xywhEnd).split(",");
                crop.x = Integer.parseInt(split[0]);
                crop.y = Integer.parseInt(split[1]);
                crop.width = Integer.parseInt(split[2]);
                crop.height = Integer.parseInt(split[3]);
                String cuePrefix = cueText.substring(0, pos);
                cues.add(new ThumbnailCue(start, end, crop, Failures.concat(trackUrl.substring(0, trackUrl.lastIndexOf(47)), "/", cuePrefix.substring(cuePrefix.lastIndexOf(10) + 1, pos).trim())));
            }
            // Drops everything up to the end of the first occurrence of the payload, so the next
            // search finds the following cue.
            webVttTextData = webVttTextData.substring(cueText.length() + webVttTextData.indexOf(cueText));
        }
        // Replaces the provider's cues with this track's list.
        this.provider.cues = cues;
        // Duplicates are removed so a sprite sheet shared by many cues is fetched only once.
        ArrayList uniqueCueUrls = new ArrayList();
        for (ThumbnailCue thumbnailCue : (List<ThumbnailCue>) this.provider.cues) {
            if (!uniqueCueUrls.contains(thumbnailCue.url)) {
                uniqueCueUrls.add(thumbnailCue.url);
            }
        }
        Iterator uniqueCueUrlsIterator = uniqueCueUrls.iterator();
        while (uniqueCueUrlsIterator.hasNext()) {
            String cueUrl = (String) uniqueCueUrlsIterator.next();
            // Width and height limits of 0 ask Volley for the image unscaled; one callback per URL
            // stores the result under that URL.
            RequestQueueProvider.getRequestQueue(this.provider.context).add(new ImageRequest(cueUrl, new ThumbnailImageCallback(this.provider, cueUrl), 0, 0, ImageView.ScaleType.CENTER, Bitmap.Config.ARGB_8888, new ThumbnailImageCallback(this.provider, cueUrl)));
        }
    }
}
