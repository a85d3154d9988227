package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import java.io.Serializable;

/**
 * Look of an instant story.
 */
public class TelneVexStyle implements Serializable {
  private static final long serialVersionUID = 1L;

  @JsonProperty("sourceImageFormat")
  private SourceImageFormat sourceImageFormat;

  public TelneVexStyle() {
  }

  public SourceImageFormat getSourceImageFormat() {
    return sourceImageFormat;
  }

  public TelneVexStyle setSourceImageFormat(SourceImageFormat sourceImageFormat) {
    this.sourceImageFormat = sourceImageFormat;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TelneVexStyle)) {
      return false;
    }
    final TelneVexStyle other = (TelneVexStyle) o;
    if (!other.canEqual(this)) {
      return false;
    }
    return java.util.Objects.equals(sourceImageFormat, other.sourceImageFormat);
  }

  protected boolean canEqual(Object other) {
    return other instanceof TelneVexStyle;
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hash(sourceImageFormat);
  }


  /**
   * Format of the source logo, by the names of the app's SourceImageFormat.
   */
  public static enum SourceImageFormat {
    CIRCLE("CIRCLE"),

    BLACK("BLACK"),

    WHITE("WHITE"),

    COLOR("COLOR"),

    INVERSE("INVERSE"),

    HORIZONTAL_INVERSE("HORIZONTAL_INVERSE"),

    HORIZONTAL_WHITE("HORIZONTAL_WHITE");

    private final String value;

    SourceImageFormat(String value) {
      this.value = value;
    }

    @JsonCreator
    public static SourceImageFormat fromValue(String text) {
      for (SourceImageFormat b : SourceImageFormat.values()) {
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
}
