/*
 * Lists publication platforms; each constant's string equals its name and is what Jackson writes
 * through getValue and matches in fromValue.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum PublicationPlatform {
  WEB("WEB"),

  IOS("IOS"),

  ANDROID("ANDROID"),

  TV_OS("TV_OS"),

  ANDROID_TV("ANDROID_TV"),

  ROKU("ROKU");

  private String value;

  PublicationPlatform(String value) {
    this.value = value;
  }

  @JsonCreator
  public static PublicationPlatform fromValue(String text) {
    for (PublicationPlatform b : PublicationPlatform.values()) {
      if (String.valueOf(b.value).equals(text)) {
        return b;
      }
    }
    // Matching is exact and case-sensitive, so "ios" or null returns null rather than throwing.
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
