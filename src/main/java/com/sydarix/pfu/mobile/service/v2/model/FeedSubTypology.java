package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Kind of feed.
 */
public enum FeedSubTypology {
  SOURCE("SOURCE"),

  PRIMARY_CATEGORY("PRIMARY_CATEGORY"),

  SECONDARY_CATEGORY("SECONDARY_CATEGORY"),

  PERSONALIZED("PERSONALIZED"),

  STANDARD("STANDARD"),

  REGIONALIZED("REGIONALIZED");

  private final String value;

  FeedSubTypology(String value) {
    this.value = value;
  }

  @JsonCreator
  public static FeedSubTypology fromValue(String text) {
    for (FeedSubTypology b : FeedSubTypology.values()) {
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
