package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A contest.
 */
public class ContestEntity extends Entity {
  private static final long serialVersionUID = 1L;

  @JsonProperty("strapline")
  private String strapline;

  @JsonProperty("externalUrl")
  private String externalUrl;

  public ContestEntity() {
  }

  public String getStrapline() {
    return strapline;
  }

  public ContestEntity setStrapline(String strapline) {
    this.strapline = strapline;
    return this;
  }

  public String getExternalUrl() {
    return externalUrl;
  }

  public ContestEntity setExternalUrl(String externalUrl) {
    this.externalUrl = externalUrl;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ContestEntity)) {
      return false;
    }
    final ContestEntity other = (ContestEntity) o;
    if (!other.canEqual(this) || !super.equals(o)) {
      return false;
    }
    return java.util.Objects.equals(strapline, other.strapline)
        && java.util.Objects.equals(externalUrl, other.externalUrl);
  }

  @Override
  protected boolean canEqual(Object other) {
    return other instanceof ContestEntity;
  }

  @Override
  public int hashCode() {
    return 59 * super.hashCode() + java.util.Objects.hash(strapline, externalUrl);
  }

}
