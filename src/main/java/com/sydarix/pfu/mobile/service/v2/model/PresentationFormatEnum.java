/*
 * Enumerates presentation formats, each holding the string that Jackson writes through getValue
 * and reads back through fromValue.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum PresentationFormatEnum {
  HERO("HERO"),

  MULTI("MULTI"),

  /**
   * A Java name cannot start with a digit, so ratio constants are prefixed with an underscore
   * while their stored string stays "1x1".
   */
  _1X1("1x1"),

  _2X3("2x3"),

  _4X3("4x3"),

  _16X9("16x9");

  private String value;

  PresentationFormatEnum(String value) {
    this.value = value;
  }

  @JsonCreator
  public static PresentationFormatEnum fromValue(String text) {
    for (PresentationFormatEnum b : PresentationFormatEnum.values()) {
      if (String.valueOf(b.value).equals(text)) {
        return b;
      }
    }
    // Unknown or null text yields null, not an exception.
    return null;
  }

  public boolean isMulti() {
    return this == MULTI;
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
