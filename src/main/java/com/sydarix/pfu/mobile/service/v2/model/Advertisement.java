package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Ad slot placed before or after a content, with its targeting context and the ad sizes per device.
 */
public class Advertisement implements Serializable {
  private static final long serialVersionUID = 1L;

  @JsonProperty("position")
  private PositionEnum position;

  @JsonProperty("context")
  private Map<String, String> context;

  @JsonProperty("mobileSizes")
  private List<String> mobileSizes;

  @JsonProperty("tabletSizes")
  private List<String> tabletSizes;

  public Advertisement() {
  }

  public PositionEnum getPosition() {
    return position;
  }

  public Advertisement setPosition(PositionEnum position) {
    this.position = position;
    return this;
  }

  public Map<String, String> getContext() {
    return context;
  }

  public Advertisement setContext(Map<String, String> context) {
    this.context = context;
    return this;
  }

  public List<String> getMobileSizes() {
    return mobileSizes;
  }

  public Advertisement setMobileSizes(List<String> mobileSizes) {
    this.mobileSizes = mobileSizes;
    return this;
  }

  public List<String> getTabletSizes() {
    return tabletSizes;
  }

  public Advertisement setTabletSizes(List<String> tabletSizes) {
    this.tabletSizes = tabletSizes;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof Advertisement)) {
      return false;
    }
    final Advertisement other = (Advertisement) o;
    if (!other.canEqual(this)) {
      return false;
    }
    return java.util.Objects.equals(position, other.position)
        && java.util.Objects.equals(context, other.context)
        && java.util.Objects.equals(mobileSizes, other.mobileSizes)
        && java.util.Objects.equals(tabletSizes, other.tabletSizes);
  }

  protected boolean canEqual(Object other) {
    return other instanceof Advertisement;
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hash(position, context, mobileSizes, tabletSizes);
  }


  /**
   * Where the ad goes relative to its content.
   */
  public static enum PositionEnum {
    BEFORE("BEFORE"),

    AFTER("AFTER");

    private final String value;

    PositionEnum(String value) {
      this.value = value;
    }

    @JsonCreator
    public static PositionEnum fromValue(String text) {
      for (PositionEnum b : PositionEnum.values()) {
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
