package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;

/**
 * A menu.
 */
public class MenuEntity extends Entity {
  private static final long serialVersionUID = 1L;

  @JsonProperty("menuItems")
  private List<MenuItem> menuItems;

  public MenuEntity() {
  }

  public List<MenuItem> getMenuItems() {
    return menuItems;
  }

  public MenuEntity setMenuItems(List<MenuItem> menuItems) {
    this.menuItems = menuItems;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MenuEntity)) {
      return false;
    }
    final MenuEntity other = (MenuEntity) o;
    if (!other.canEqual(this) || !super.equals(o)) {
      return false;
    }
    return java.util.Objects.equals(menuItems, other.menuItems);
  }

  @Override
  protected boolean canEqual(Object other) {
    return other instanceof MenuEntity;
  }

  @Override
  public int hashCode() {
    return 59 * super.hashCode() + java.util.Objects.hash(menuItems);
  }

}
