// Stand-in for the Brightcove Player SDK's com.brightcove.player.edge.Catalog (SDK not served here). No
// network: a reference id gets a video made of that reference id alone (no sources, unknown duration),
// the same object on every lookup. Answers come on the main thread.
package com.brightcove.player.edge;

import android.os.Handler;
import android.os.Looper;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.model.Video;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Catalog {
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
        mainHandler.post(() -> {
            if (referenceId == null || referenceId.isEmpty()) {
                listener.onError(Collections.singletonList(new CatalogError("VIDEO_NOT_FOUND", "No reference id given for account " + accountId)));
                return;
            }
            Video video = videosByReferenceId.get(referenceId);
            if (video == null) {
                Map<String, Object> properties = new HashMap<>();
                properties.put("id", "ref:" + referenceId);
                properties.put("referenceId", referenceId);
                properties.put("name", referenceId);
                properties.put("accountId", accountId);
                video = new Video(properties);
                videosByReferenceId.put(referenceId, video);
            }
            listener.onVideo(video);
        });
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
