package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;
import java.util.List;

/**
 * Look of a menu entry.
 */
public class MenuEntityStyle implements Serializable {
  private static final long serialVersionUID = 1L;

  @JsonProperty("backgroundImages")
  private List<Image> backgroundImages;

  public MenuEntityStyle() {
  }

  public List<Image> getBackgroundImages() {
    return backgroundImages;
  }

  public MenuEntityStyle setBackgroundImages(List<Image> backgroundImages) {
    this.backgroundImages = backgroundImages;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MenuEntityStyle)) {
      return false;
    }
    final MenuEntityStyle other = (MenuEntityStyle) o;
    if (!other.canEqual(this)) {
      return false;
    }
    return java.util.Objects.equals(backgroundImages, other.backgroundImages);
  }

  protected boolean canEqual(Object other) {
    return other instanceof MenuEntityStyle;
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hash(backgroundImages);
  }

}
