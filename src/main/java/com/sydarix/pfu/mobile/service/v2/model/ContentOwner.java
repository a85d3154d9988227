package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Brand that owns a content.
 */
public enum ContentOwner {
  TVA("TVA"),

  VRAI("VRAI"),

  RADIO("RADIO"),

  INFO("INFO"),

  LIVRE("LIVRE"),

  JDM("JDM"),

  JDQ("JDQ"),

  ALL("ALL"),

  TVAN("TVAN"),

  TVAPLUS("TVAPLUS"),

  TVAS("TVAS"),

  CLUB_ILLICO("CLUB_ILLICO");

  private final String value;

  ContentOwner(String value) {
    this.value = value;
  }

  @JsonCreator
  public static ContentOwner fromValue(String text) {
    for (ContentOwner b : ContentOwner.values()) {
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
