// Stand-in for the comScore Analytics SDK's com.comscore.streaming.ContentMetadata (SDK not served here): the labels
// describing the content being streamed.
package com.comscore.streaming;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ContentMetadata {
    private final Map<String, String> customLabels;

    ContentMetadata(Map<String, String> customLabels) {
        this.customLabels = Collections.unmodifiableMap(new HashMap<>(customLabels));
    }

    public static class Builder {
        private final Map<String, String> customLabels = new HashMap<>();

        public Builder customLabels(Map<String, String> labels) {
            customLabels.putAll(labels);
            return this;
        }

        public ContentMetadata build() {
            return new ContentMetadata(customLabels);
        }
    }
}
