package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A season of a video show.
 */
public class VideoSeasonEntity extends Entity {
  private static final long serialVersionUID = 1L;

  public VideoSeasonEntity() {
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof VideoSeasonEntity)) {
      return false;
    }
    final VideoSeasonEntity other = (VideoSeasonEntity) o;
    if (!other.canEqual(this) || !super.equals(o)) {
      return false;
    }
    return true;
  }

  @Override
  protected boolean canEqual(Object other) {
    return other instanceof VideoSeasonEntity;
  }

  @Override
  public int hashCode() {
    return 59 * super.hashCode() + java.util.Objects.hash();
  }

}
