/*
 * Receives the Volley image response for one thumbnail URL and stores the bitmap in the provider's
 * cache under that URL, where getThumbnail looks it up. A failure is only logged, so that URL
 * stays absent and getThumbnail skips its cues.
 */
package app.thumbnails;

import android.graphics.Bitmap;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ThumbnailImageCallback implements Response.Listener, Response.ErrorListener {
    public final ThumbnailProvider provider;
    public final String url;

    public ThumbnailImageCallback(ThumbnailProvider thumbnailProvider, String str) {
        this.provider = thumbnailProvider;
        this.url = str;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        Log.e("JWPlayer", "Error requesting image for thumbnails from url: " + this.url);
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        this.provider.thumbnailCache.put(this.url, (Bitmap) obj);
    }
}
