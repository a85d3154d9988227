package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Kind of video.
 */
public enum VideoSubTypology {
  PLAIN("PLAIN"),

  EPISODE("EPISODE"),

  TRAILER("TRAILER"),

  CLIP("CLIP"),

  EXCLUSIVE("EXCLUSIVE"),

  WEB_SERIES("WEB_SERIES"),

  CAPSULE("CAPSULE"),

  EXCLUSIVITY("EXCLUSIVITY"),

  MOVIE("MOVIE"),

  PERFORMANCE("PERFORMANCE"),

  DOCUMENTARY("DOCUMENTARY"),

  PREVIEW("PREVIEW");

  private final String value;

  VideoSubTypology(String value) {
    this.value = value;
  }

  @JsonCreator
  public static VideoSubTypology fromValue(String text) {
    for (VideoSubTypology b : VideoSubTypology.values()) {
      if (String.valueOf(b.value).equals(text)) {
        return b;
      }
    }
    return null;
  }

  @JsonValue
  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }
}
