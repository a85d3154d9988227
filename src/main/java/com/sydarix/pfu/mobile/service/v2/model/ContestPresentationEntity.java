package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Presentation of a contest.
 */
public class ContestPresentationEntity extends PresentationEntity {
  private static final long serialVersionUID = 1L;

  @JsonProperty("strapline")
  private String strapline;

  @JsonProperty("externalUrl")
  private String externalUrl;

  public ContestPresentationEntity() {
  }

  public String getStrapline() {
    return strapline;
  }

  public ContestPresentationEntity setStrapline(String strapline) {
    this.strapline = strapline;
    return this;
  }

  public String getExternalUrl() {
    return externalUrl;
  }

  public ContestPresentationEntity setExternalUrl(String externalUrl) {
    this.externalUrl = externalUrl;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ContestPresentationEntity)) {
      return false;
    }
    final ContestPresentationEntity other = (ContestPresentationEntity) o;
    if (!other.canEqual(this) || !super.equals(o)) {
      return false;
    }
    return java.util.Objects.equals(strapline, other.strapline)
        && java.util.Objects.equals(externalUrl, other.externalUrl);
  }

  @Override
  protected boolean canEqual(Object other) {
    return other instanceof ContestPresentationEntity;
  }

  @Override
  public int hashCode() {
    return 59 * super.hashCode() + java.util.Objects.hash(strapline, externalUrl);
  }

}
