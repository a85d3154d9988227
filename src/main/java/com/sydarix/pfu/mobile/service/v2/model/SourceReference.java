package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * The source (a feed) a content comes from.
 */
public class SourceReference implements Serializable {
  private static final long serialVersionUID = 1L;

  @JsonProperty("id")
  private Long id;

  @JsonProperty("name")
  private String name;

  @JsonProperty("code")
  private String code;

  @JsonProperty("slug")
  private String slug;

  @JsonProperty("typology")
  private EntityTypology typology;

  public SourceReference() {
  }

  public Long getId() {
    return id;
  }

  public SourceReference setId(Long id) {
    this.id = id;
    return this;
  }

  public String getName() {
    return name;
  }

  public SourceReference setName(String name) {
    this.name = name;
    return this;
  }

  public String getCode() {
    return code;
  }

  public SourceReference setCode(String code) {
    this.code = code;
    return this;
  }

  public String getSlug() {
    return slug;
  }

  public SourceReference setSlug(String slug) {
    this.slug = slug;
    return this;
  }

  public EntityTypology getTypology() {
    return typology;
  }

  public SourceReference setTypology(EntityTypology typology) {
    this.typology = typology;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SourceReference)) {
      return false;
    }
    final SourceReference other = (SourceReference) o;
    if (!other.canEqual(this)) {
      return false;
    }
    return java.util.Objects.equals(id, other.id)
        && java.util.Objects.equals(name, other.name)
        && java.util.Objects.equals(code, other.code)
        && java.util.Objects.equals(slug, other.slug)
        && java.util.Objects.equals(typology, other.typology);
  }

  protected boolean canEqual(Object other) {
    return other instanceof SourceReference;
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hash(id, name, code, slug, typology);
  }

}
