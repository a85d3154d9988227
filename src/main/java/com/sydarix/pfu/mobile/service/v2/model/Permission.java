package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;
import java.util.List;

/**
 * The permission a content needs: its id, the user groups it is open to, and whether a teaser is shown without it.
 */
public class Permission implements Serializable {
  private static final long serialVersionUID = 1L;

  @JsonProperty("id")
  private String id;

  @JsonProperty("groups")
  private List<String> groups;

  @JsonProperty("teaserMode")
  private Boolean teaserMode;

  public Permission() {
  }

  public String getId() {
    return id;
  }

  public Permission setId(String id) {
    this.id = id;
    return this;
  }

  public List<String> getGroups() {
    return groups;
  }

  public Permission setGroups(List<String> groups) {
    this.groups = groups;
    return this;
  }

  public Boolean getTeaserMode() {
    return teaserMode;
  }

  public Permission setTeaserMode(Boolean teaserMode) {
    this.teaserMode = teaserMode;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof Permission)) {
      return false;
    }
    final Permission other = (Permission) o;
    if (!other.canEqual(this)) {
      return false;
    }
    return java.util.Objects.equals(id, other.id)
        && java.util.Objects.equals(groups, other.groups)
        && java.util.Objects.equals(teaserMode, other.teaserMode);
  }

  protected boolean canEqual(Object other) {
    return other instanceof Permission;
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hash(id, groups, teaserMode);
  }

}
