// Stand-in for the Brightcove Player SDK's com.brightcove.player.model.Video (SDK not served here): a
// catalog entry made of its properties (id, reference id, name, duration, custom fields) and its sources.
package com.brightcove.player.model;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class Video {
    private final Map<String, Object> properties = new HashMap<>();
    private final Map<DeliveryType, SourceCollection> sourceCollections = new EnumMap<>(DeliveryType.class);

    public Video(Map<String, Object> properties) {
        this.properties.putAll(properties);
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    public Map<DeliveryType, SourceCollection> getSourceCollections() {
        return sourceCollections;
    }

    public String getId() {
        Object id = properties.get("id");
        return id == null ? null : id.toString();
    }

    public String getName() {
        Object name = properties.get("name");
        return name == null ? null : name.toString();
    }

    /** Duration in milliseconds; 0 when unknown (live streams). */
    public int getDuration() {
        Object duration = properties.get("duration");
        return duration instanceof Number ? ((Number) duration).intValue() : 0;
    }
}
