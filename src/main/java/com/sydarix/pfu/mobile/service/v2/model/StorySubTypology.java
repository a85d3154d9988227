package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Kind of story.
 */
public enum StorySubTypology {
  STORY("STORY"),

  COLUMN("COLUMN"),

  IMMERSIVE_STORY("IMMERSIVE_STORY");

  private final String value;

  StorySubTypology(String value) {
    this.value = value;
  }

  @JsonCreator
  public static StorySubTypology fromValue(String text) {
    for (StorySubTypology b : StorySubTypology.values()) {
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
