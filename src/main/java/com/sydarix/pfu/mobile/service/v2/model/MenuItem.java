package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * A menu entry: the entity it opens, its title and its look.
 */
public class MenuItem implements Serializable {
  private static final long serialVersionUID = 1L;

  @JsonProperty("title")
  private String title;

  @JsonProperty("entity")
  private ReferenceEntity entity;

  @JsonProperty("style")
  private MenuEntityStyle style;

  public MenuItem() {
  }

  public String getTitle() {
    return title;
  }

  public MenuItem setTitle(String title) {
    this.title = title;
    return this;
  }

  public ReferenceEntity getEntity() {
    return entity;
  }

  public MenuItem setEntity(ReferenceEntity entity) {
    this.entity = entity;
    return this;
  }

  public MenuEntityStyle getStyle() {
    return style;
  }

  public MenuItem setStyle(MenuEntityStyle style) {
    this.style = style;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MenuItem)) {
      return false;
    }
    final MenuItem other = (MenuItem) o;
    if (!other.canEqual(this)) {
      return false;
    }
    return java.util.Objects.equals(title, other.title)
        && java.util.Objects.equals(entity, other.entity)
        && java.util.Objects.equals(style, other.style);
  }

  protected boolean canEqual(Object other) {
    return other instanceof MenuItem;
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hash(title, entity, style);
  }

}
