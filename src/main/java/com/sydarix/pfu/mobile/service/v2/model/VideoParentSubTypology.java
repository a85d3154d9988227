/*
 * Sub-typologies of a video parent, each written to and read from JSON as its prefixed string
 * value rather than the constant name.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum VideoParentSubTypology {
    SHOW("VIDEO_PARENT_SHOW"),
    DOCUMENTARY("VIDEO_PARENT_DOCUMENTARY"),
    MOVIE("VIDEO_PARENT_MOVIE"),
    PERFORMANCE("VIDEO_PARENT_PERFORMANCE");

    private String value;

    VideoParentSubTypology(String value) {
        this.value = value;
    }

    @JsonValue
    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    /**
     * The match on the string value is exact and case-sensitive: "VIDEO_PARENT_MOVIE" gives MOVIE,
     * while "MOVIE", null or any unknown text returns null instead of throwing.
     */
    @JsonCreator
    public static VideoParentSubTypology fromValue(String text) {
        for (VideoParentSubTypology b : VideoParentSubTypology.values()) {
            if (b.value.equals(text)) {
                return b;
            }
        }
        return null;
    }
}
