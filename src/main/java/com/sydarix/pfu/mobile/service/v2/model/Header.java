package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;
import java.util.List;

/**
 * Header of a page or feed: its menu and its look.
 */
public class Header implements Serializable {
  private static final long serialVersionUID = 1L;

  @JsonProperty("menuItems")
  private List<MenuItem> menuItems;

  @JsonProperty("style")
  private HeaderStyle style;

  public Header() {
  }

  public List<MenuItem> getMenuItems() {
    return menuItems;
  }

  public Header setMenuItems(List<MenuItem> menuItems) {
    this.menuItems = menuItems;
    return this;
  }

  public HeaderStyle getStyle() {
    return style;
  }

  public Header setStyle(HeaderStyle style) {
    this.style = style;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof Header)) {
      return false;
    }
    final Header other = (Header) o;
    if (!other.canEqual(this)) {
      return false;
    }
    return java.util.Objects.equals(menuItems, other.menuItems)
        && java.util.Objects.equals(style, other.style);
  }

  protected boolean canEqual(Object other) {
    return other instanceof Header;
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hash(menuItems, style);
  }

}
