package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * An image: its url and its aspect-ratio identifier.
 */
public class BaseImage implements Serializable {
  private static final long serialVersionUID = 1L;

  @JsonProperty("url")
  private String url;

  @JsonProperty("identifier")
  private String identifier;

  public BaseImage() {
  }

  public String getUrl() {
    return url;
  }

  public BaseImage setUrl(String url) {
    this.url = url;
    return this;
  }

  public String getIdentifier() {
    return identifier;
  }

  public BaseImage setIdentifier(String identifier) {
    this.identifier = identifier;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BaseImage)) {
      return false;
    }
    final BaseImage other = (BaseImage) o;
    if (!other.canEqual(this)) {
      return false;
    }
    return java.util.Objects.equals(url, other.url)
        && java.util.Objects.equals(identifier, other.identifier);
  }

  protected boolean canEqual(Object other) {
    return other instanceof BaseImage;
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hash(url, identifier);
  }

}
