// Stand-in for the comScore Analytics SDK's com.comscore.PublisherConfiguration (SDK not served here): a publisher id
// and the labels sent with every measurement.
package com.comscore;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class PublisherConfiguration {
    private final String publisherId;
    private final Map<String, String> persistentLabels;

    PublisherConfiguration(Builder builder) {
        this.publisherId = builder.publisherId;
        this.persistentLabels = Collections.unmodifiableMap(new HashMap<>(builder.persistentLabels));
    }

    public String getPublisherId() {
        return publisherId;
    }

    public static class Builder {
        private String publisherId;
        private final Map<String, String> persistentLabels = new HashMap<>();

        public Builder publisherId(String publisherId) {
            this.publisherId = publisherId;
            return this;
        }

        public Builder persistentLabels(Map<String, String> labels) {
            persistentLabels.putAll(labels);
            return this;
        }

        public PublisherConfiguration build() {
            return new PublisherConfiguration(this);
        }
    }
}
