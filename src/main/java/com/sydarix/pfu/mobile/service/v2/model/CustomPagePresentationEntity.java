package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Presentation of a custom page.
 */
public class CustomPagePresentationEntity extends PresentationEntity {
  private static final long serialVersionUID = 1L;

  @JsonProperty("customPageId")
  private String customPageId;

  @JsonProperty("externalUrl")
  private String externalUrl;

  public CustomPagePresentationEntity() {
  }

  public String getCustomPageId() {
    return customPageId;
  }

  public CustomPagePresentationEntity setCustomPageId(String customPageId) {
    this.customPageId = customPageId;
    return this;
  }

  public String getExternalUrl() {
    return externalUrl;
  }

  public CustomPagePresentationEntity setExternalUrl(String externalUrl) {
    this.externalUrl = externalUrl;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CustomPagePresentationEntity)) {
      return false;
    }
    final CustomPagePresentationEntity other = (CustomPagePresentationEntity) o;
    if (!other.canEqual(this) || !super.equals(o)) {
      return false;
    }
    return java.util.Objects.equals(customPageId, other.customPageId)
        && java.util.Objects.equals(externalUrl, other.externalUrl);
  }

  @Override
  protected boolean canEqual(Object other) {
    return other instanceof CustomPagePresentationEntity;
  }

  @Override
  public int hashCode() {
    return 59 * super.hashCode() + java.util.Objects.hash(customPageId, externalUrl);
  }

}
