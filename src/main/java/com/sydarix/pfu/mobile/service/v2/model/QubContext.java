/*
 * Three contexts whose strings mirror their names, converted to and from JSON through getValue and
 * fromValue.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum QubContext {
  INFO("INFO"),

  TELE("TELE"),

  RADIO("RADIO");

  private String value;

  QubContext(String value) {
    this.value = value;
  }

  @JsonCreator
  public static QubContext fromValue(String text) {
    for (QubContext b : QubContext.values()) {
      if (String.valueOf(b.value).equals(text)) {
        return b;
      }
    }
    // The match is exact and case-sensitive; unknown or null input returns null instead of
    // throwing.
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
