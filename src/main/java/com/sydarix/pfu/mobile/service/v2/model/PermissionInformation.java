package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * Permission details of a content for each device kind.
 */
public class PermissionInformation implements Serializable {
  private static final long serialVersionUID = 1L;

  @JsonProperty("mobileAndroid")
  private PermissionDetails mobileAndroid;

  @JsonProperty("tvAndroid")
  private PermissionDetails tvAndroid;

  public PermissionInformation() {
  }

  public PermissionDetails getMobileAndroid() {
    return mobileAndroid;
  }

  public PermissionInformation setMobileAndroid(PermissionDetails mobileAndroid) {
    this.mobileAndroid = mobileAndroid;
    return this;
  }

  public PermissionDetails getTvAndroid() {
    return tvAndroid;
  }

  public PermissionInformation setTvAndroid(PermissionDetails tvAndroid) {
    this.tvAndroid = tvAndroid;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PermissionInformation)) {
      return false;
    }
    final PermissionInformation other = (PermissionInformation) o;
    if (!other.canEqual(this)) {
      return false;
    }
    return java.util.Objects.equals(mobileAndroid, other.mobileAndroid)
        && java.util.Objects.equals(tvAndroid, other.tvAndroid);
  }

  protected boolean canEqual(Object other) {
    return other instanceof PermissionInformation;
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hash(mobileAndroid, tvAndroid);
  }

}
