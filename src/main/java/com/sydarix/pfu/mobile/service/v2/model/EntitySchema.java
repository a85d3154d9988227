package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Whether a reference is sent as a full entity or as its presentation.
 */
public enum EntitySchema {
  ENTITY("ENTITY"),

  PRESENTATION("PRESENTATION");

  private final String value;

  EntitySchema(String value) {
    this.value = value;
  }

  @JsonCreator
  public static EntitySchema fromValue(String text) {
    for (EntitySchema b : EntitySchema.values()) {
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
