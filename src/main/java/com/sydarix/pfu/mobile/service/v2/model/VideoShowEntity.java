package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A video show.
 */
public class VideoShowEntity extends Entity {
  private static final long serialVersionUID = 1L;

  public VideoShowEntity() {
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof VideoShowEntity)) {
      return false;
    }
    final VideoShowEntity other = (VideoShowEntity) o;
    if (!other.canEqual(this) || !super.equals(o)) {
      return false;
    }
    return true;
  }

  @Override
  protected boolean canEqual(Object other) {
    return other instanceof VideoShowEntity;
  }

  @Override
  public int hashCode() {
    return 59 * super.hashCode() + java.util.Objects.hash();
  }

}
