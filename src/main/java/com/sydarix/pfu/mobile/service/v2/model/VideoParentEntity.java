package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A group of videos.
 */
public class VideoParentEntity extends Entity {
  private static final long serialVersionUID = 1L;

  @JsonProperty("description")
  private String description;

  public VideoParentEntity() {
  }

  public String getDescription() {
    return description;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof VideoParentEntity)) {
      return false;
    }
    final VideoParentEntity other = (VideoParentEntity) o;
    if (!other.canEqual(this) || !super.equals(o)) {
      return false;
    }
    return java.util.Objects.equals(this.description, other.description);
  }

  @Override
  protected boolean canEqual(Object other) {
    return other instanceof VideoParentEntity;
  }

  @Override
  public int hashCode() {
    return 59 * super.hashCode() + java.util.Objects.hash(description);
  }

}
