package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Parental rating of a video, as the service spells it.
 */
public enum ObdeTro {
  E("E"),

  G("G"),

  G_DEC("G-Dec"),

  G2021("G2021"),

  PG("PG"),

  _8_("8+"),

  _13_("13+"),

  _16_("16+"),

  _13_E("13+E"),

  _13_H("13+H"),

  _13_L("13+L"),

  _13_V("13+V"),

  _16_V("16+V"),

  _13_EL("13+EL"),

  _13_VH("13+VH"),

  _13_VL("13+VL");

  private final String value;

  ObdeTro(String value) {
    this.value = value;
  }

  @JsonCreator
  public static ObdeTro fromValue(String text) {
    for (ObdeTro b : ObdeTro.values()) {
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
