package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Presentation of a TV channel.
 */
public class ChannelPresentationEntity extends PresentationEntity {
  private static final long serialVersionUID = 1L;

  public ChannelPresentationEntity() {
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ChannelPresentationEntity)) {
      return false;
    }
    final ChannelPresentationEntity other = (ChannelPresentationEntity) o;
    if (!other.canEqual(this) || !super.equals(o)) {
      return false;
    }
    return true;
  }

  @Override
  protected boolean canEqual(Object other) {
    return other instanceof ChannelPresentationEntity;
  }

  @Override
  public int hashCode() {
    return 59 * super.hashCode() + java.util.Objects.hash();
  }

}
