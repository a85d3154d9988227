package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Typology of an entity of the content service.
 */
public enum EntityTypology {
  STORY("STORY"),

  FEED("FEED"),

  LINK("LINK"),

  PAGE("PAGE"),

  POSTER("POSTER"),

  EXTERNAL_LINK("EXTERNAL_LINK"),

  VIDEO("VIDEO"),

  VIDEO_PARENT("VIDEO_PARENT"),

  VIDEO_SHOW("VIDEO_SHOW"),

  VIDEO_SEASON("VIDEO_SEASON"),

  VIDEO_STREAM("VIDEO_STREAM"),

  AUDIO("AUDIO"),

  AUDIO_SHOW("AUDIO_SHOW"),

  AUDIO_SEASON("AUDIO_SEASON"),

  AUDIO_STREAM("AUDIO_STREAM"),

  CHANNEL("CHANNEL"),

  CAROUSEL("CAROUSEL"),

  CUSTOM_PAGE("CUSTOM_PAGE"),

  CONTEST("CONTEST");

  private final String value;

  EntityTypology(String value) {
    this.value = value;
  }

  @JsonCreator
  public static EntityTypology fromValue(String text) {
    for (EntityTypology b : EntityTypology.values()) {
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
