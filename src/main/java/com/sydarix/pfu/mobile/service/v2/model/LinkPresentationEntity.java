package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A link to a presentation, under a name.
 */
public class LinkPresentationEntity extends PresentationEntity {
  private static final long serialVersionUID = 1L;

  @JsonProperty("name")
  private String name;

  @JsonProperty("associatedPresentationEntity")
  private PresentationEntity associatedPresentationEntity;

  public LinkPresentationEntity() {
  }

  public String getName() {
    return name;
  }

  public LinkPresentationEntity setName(String name) {
    this.name = name;
    return this;
  }

  public PresentationEntity getAssociatedPresentationEntity() {
    return associatedPresentationEntity;
  }

  public LinkPresentationEntity setAssociatedPresentationEntity(PresentationEntity associatedPresentationEntity) {
    this.associatedPresentationEntity = associatedPresentationEntity;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LinkPresentationEntity)) {
      return false;
    }
    final LinkPresentationEntity other = (LinkPresentationEntity) o;
    if (!other.canEqual(this) || !super.equals(o)) {
      return false;
    }
    return java.util.Objects.equals(name, other.name)
        && java.util.Objects.equals(associatedPresentationEntity, other.associatedPresentationEntity);
  }

  @Override
  protected boolean canEqual(Object other) {
    return other instanceof LinkPresentationEntity;
  }

  @Override
  public int hashCode() {
    return 59 * super.hashCode() + java.util.Objects.hash(name, associatedPresentationEntity);
  }

}
