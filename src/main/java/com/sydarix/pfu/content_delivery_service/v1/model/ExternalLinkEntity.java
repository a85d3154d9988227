package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydarix.pfu.mobile.service.v2.model.Entity;
import com.sydarix.pfu.mobile.service.v2.model.Image;

/**
 * A link out of the app.
 */
public class ExternalLinkEntity extends Entity {
  private static final long serialVersionUID = 1L;

  @JsonProperty("url")
  private String url;

  @JsonProperty("image")
  private Image image;

  public ExternalLinkEntity() {
  }

  public String getUrl() {
    return url;
  }

  public ExternalLinkEntity setUrl(String url) {
    this.url = url;
    return this;
  }

  public Image getImage() {
    return image;
  }

  public ExternalLinkEntity setImage(Image image) {
    this.image = image;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ExternalLinkEntity)) {
      return false;
    }
    final ExternalLinkEntity other = (ExternalLinkEntity) o;
    if (!other.canEqual(this) || !super.equals(o)) {
      return false;
    }
    return java.util.Objects.equals(url, other.url)
        && java.util.Objects.equals(image, other.image);
  }

  @Override
  protected boolean canEqual(Object other) {
    return other instanceof ExternalLinkEntity;
  }

  @Override
  public int hashCode() {
    return 59 * super.hashCode() + java.util.Objects.hash(url, image);
  }

}
