package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * A topic a content is about.
 */
public class Interest implements Serializable {
  private static final long serialVersionUID = 1L;

  @JsonProperty("id")
  private Long id;

  @JsonProperty("name")
  private String name;

  @JsonProperty("code")
  private String code;

  @JsonProperty("slug")
  private String slug;

  public Interest() {
  }

  public Long getId() {
    return id;
  }

  public Interest setId(Long id) {
    this.id = id;
    return this;
  }

  public String getName() {
    return name;
  }

  public Interest setName(String name) {
    this.name = name;
    return this;
  }

  public String getCode() {
    return code;
  }

  public Interest setCode(String code) {
    this.code = code;
    return this;
  }

  public String getSlug() {
    return slug;
  }

  public Interest setSlug(String slug) {
    this.slug = slug;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof Interest)) {
      return false;
    }
    final Interest other = (Interest) o;
    if (!other.canEqual(this)) {
      return false;
    }
    return java.util.Objects.equals(id, other.id)
        && java.util.Objects.equals(name, other.name)
        && java.util.Objects.equals(code, other.code)
        && java.util.Objects.equals(slug, other.slug);
  }

  protected boolean canEqual(Object other) {
    return other instanceof Interest;
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hash(id, name, code, slug);
  }

}
