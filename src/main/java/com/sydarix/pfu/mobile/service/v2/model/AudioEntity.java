package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * An audio episode.
 */
public class AudioEntity extends Entity {
  private static final long serialVersionUID = 1L;

  public AudioEntity() {
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AudioEntity)) {
      return false;
    }
    final AudioEntity other = (AudioEntity) o;
    if (!other.canEqual(this) || !super.equals(o)) {
      return false;
    }
    return true;
  }

  @Override
  protected boolean canEqual(Object other) {
    return other instanceof AudioEntity;
  }

  @Override
  public int hashCode() {
    return 59 * super.hashCode() + java.util.Objects.hash();
  }

}
