package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A video.
 */
public class VideoEntity extends Entity {
  private static final long serialVersionUID = 1L;

  public VideoEntity() {
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof VideoEntity)) {
      return false;
    }
    final VideoEntity other = (VideoEntity) o;
    if (!other.canEqual(this) || !super.equals(o)) {
      return false;
    }
    return true;
  }

  @Override
  protected boolean canEqual(Object other) {
    return other instanceof VideoEntity;
  }

  @Override
  public int hashCode() {
    return 59 * super.hashCode() + java.util.Objects.hash();
  }

}
