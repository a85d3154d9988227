package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Presentation of a page.
 */
public class PagePresentationEntity extends PresentationEntity {
  private static final long serialVersionUID = 1L;

  @JsonProperty("subTypology")
  private PageEntity.PageSubTypology subTypology;

  public PagePresentationEntity() {
  }

  public PageEntity.PageSubTypology getSubTypology() {
    return subTypology;
  }

  public PagePresentationEntity setSubTypology(PageEntity.PageSubTypology subTypology) {
    this.subTypology = subTypology;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PagePresentationEntity)) {
      return false;
    }
    final PagePresentationEntity other = (PagePresentationEntity) o;
    if (!other.canEqual(this) || !super.equals(o)) {
      return false;
    }
    return java.util.Objects.equals(subTypology, other.subTypology);
  }

  @Override
  protected boolean canEqual(Object other) {
    return other instanceof PagePresentationEntity;
  }

  @Override
  public int hashCode() {
    return 59 * super.hashCode() + java.util.Objects.hash(subTypology);
  }

}
