// Stand-in for the Brightcove Player SDK's com.brightcove.player.edge.Catalog (SDK not served here). It
// asks the playback service for a video by reference id, at the replacement backend that the system
// property "backend.url" names (GET playback/v1/accounts/{account}/videos/ref:{referenceId}), and makes
// the video of its answer: id, reference id, name, duration and its HLS and MP4 sources. A found video is
// the same object on every later lookup. Answers and errors come on the main thread.
package com.brightcove.player.edge;

import android.os.Handler;
import android.os.Looper;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.model.DeliveryType;
import com.brightcove.player.model.Source;
import com.brightcove.player.model.SourceCollection;
import com.brightcove.player.model.Video;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Catalog {
    private static final ExecutorService requests = Executors.newCachedThreadPool();
    private final EventEmitter eventEmitter;
    private final String accountId;
    private final String policy;
    private final Map<String, Video> videosByReferenceId = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected Catalog(Builder builder) {
        this.eventEmitter = builder.eventEmitter;
        this.accountId = builder.accountId;
        this.policy = builder.policy;
    }

    public void findVideoByReferenceID(String referenceId, VideoListener listener) {
        if (referenceId == null || referenceId.isEmpty()) {
            fail(listener, "VIDEO_NOT_FOUND", "No reference id given for account " + accountId);
            return;
        }
        Video known;
        synchronized (videosByReferenceId) {
            known = videosByReferenceId.get(referenceId);
        }
        if (known != null) {
            mainHandler.post(() -> listener.onVideo(known));
            return;
        }
        String base = System.getProperty("backend.url");
        if (base == null || base.isEmpty()) {
            fail(listener, "SERVICE_UNAVAILABLE", "No playback service configured");
            return;
        }
        requests.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(base.replaceAll("/+$", "") + "/playback/v1/accounts/"
                        + URLEncoder.encode(String.valueOf(accountId), "UTF-8") + "/videos/ref:" + URLEncoder.encode(referenceId, "UTF-8")).openConnection();
                connection.setRequestProperty("Accept", "application/json;pk=" + policy);
                int status = connection.getResponseCode();
                if (status != 200) {
                    fail(listener, status == 404 ? "VIDEO_NOT_FOUND" : "SERVICE_UNAVAILABLE", "Playback service answered " + status + " for " + referenceId);
                    return;
                }
                Video video = toVideo(new JSONObject(read(connection.getInputStream())));
                synchronized (videosByReferenceId) {
                    videosByReferenceId.put(referenceId, video);
                }
                mainHandler.post(() -> listener.onVideo(video));
            } catch (Exception e) {
                fail(listener, "SERVICE_UNAVAILABLE", String.valueOf(e.getMessage()));
            }
        });
    }

    private Video toVideo(JSONObject json) throws Exception {
        Map<String, Object> properties = new HashMap<>();
        properties.put("id", json.optString("id"));
        properties.put("referenceId", json.optString("reference_id"));
        properties.put("name", json.optString("name"));
        properties.put("duration", json.optInt("duration"));
        properties.put("accountId", accountId);
        Video video = new Video(properties);
        JSONArray sources = json.optJSONArray("sources");
        for (int i = 0; sources != null && i < sources.length(); i++) {
            String url = sources.getJSONObject(i).getString("src");
            DeliveryType type = url.contains(".m3u8") ? DeliveryType.HLS : DeliveryType.MP4;
            SourceCollection collection = video.getSourceCollections().get(type);
            if (collection == null) {
                collection = new SourceCollection();
                video.getSourceCollections().put(type, collection);
            }
            collection.getSources().add(new Source(url));
        }
        return video;
    }

    private static String read(InputStream in) throws Exception {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    private void fail(VideoListener listener, String error, String message) {
        mainHandler.post(() -> listener.onError(Collections.singletonList(new CatalogError(error, message))));
    }

    public static class Builder {
        private final EventEmitter eventEmitter;
        private final String accountId;
        private String policy = "";

        public Builder(EventEmitter eventEmitter, String accountId) {
            this.eventEmitter = eventEmitter;
            this.accountId = accountId;
        }

        public Builder setPolicy(String policy) {
            this.policy = policy;
            return this;
        }

        public Catalog build() {
            return new Catalog(this);
        }
    }
}
