package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydarix.pfu.mobile.service.v2.model.PresentationEntity;

/**
 * Presentation of a link out of the app.
 */
public class ExternalLinkPresentationEntity extends PresentationEntity {
  private static final long serialVersionUID = 1L;

  @JsonProperty("url")
  private String url;

  public ExternalLinkPresentationEntity() {
  }

  public String getUrl() {
    return url;
  }

  public ExternalLinkPresentationEntity setUrl(String url) {
    this.url = url;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ExternalLinkPresentationEntity)) {
      return false;
    }
    final ExternalLinkPresentationEntity other = (ExternalLinkPresentationEntity) o;
    if (!other.canEqual(this) || !super.equals(o)) {
      return false;
    }
    return java.util.Objects.equals(url, other.url);
  }

  @Override
  protected boolean canEqual(Object other) {
    return other instanceof ExternalLinkPresentationEntity;
  }

  @Override
  public int hashCode() {
    return 59 * super.hashCode() + java.util.Objects.hash(url);
  }

}
