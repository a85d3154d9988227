package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A custom page.
 */
public class CustomPageEntity extends Entity {
  private static final long serialVersionUID = 1L;

  @JsonProperty("customPageId")
  private String customPageId;

  @JsonProperty("externalUrl")
  private String externalUrl;

  public CustomPageEntity() {
  }

  public String getCustomPageId() {
    return customPageId;
  }

  public CustomPageEntity setCustomPageId(String customPageId) {
    this.customPageId = customPageId;
    return this;
  }

  public String getExternalUrl() {
    return externalUrl;
  }

  public CustomPageEntity setExternalUrl(String externalUrl) {
    this.externalUrl = externalUrl;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CustomPageEntity)) {
      return false;
    }
    final CustomPageEntity other = (CustomPageEntity) o;
    if (!other.canEqual(this) || !super.equals(o)) {
      return false;
    }
    return java.util.Objects.equals(customPageId, other.customPageId)
        && java.util.Objects.equals(externalUrl, other.externalUrl);
  }

  @Override
  protected boolean canEqual(Object other) {
    return other instanceof CustomPageEntity;
  }

  @Override
  public int hashCode() {
    return 59 * super.hashCode() + java.util.Objects.hash(customPageId, externalUrl);
  }

}
