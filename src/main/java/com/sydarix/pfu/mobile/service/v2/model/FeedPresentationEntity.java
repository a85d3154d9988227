package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Presentation of a feed.
 */
public class FeedPresentationEntity extends PresentationEntity {
  private static final long serialVersionUID = 1L;

  @JsonProperty("subTypology")
  private FeedSubTypology subTypology;

  @JsonProperty("feedSource")
  private String feedSource;

  public FeedPresentationEntity() {
  }

  public FeedSubTypology getSubTypology() {
    return subTypology;
  }

  public FeedPresentationEntity setSubTypology(FeedSubTypology subTypology) {
    this.subTypology = subTypology;
    return this;
  }

  public String getFeedSource() {
    return feedSource;
  }

  public FeedPresentationEntity setFeedSource(String feedSource) {
    this.feedSource = feedSource;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FeedPresentationEntity)) {
      return false;
    }
    final FeedPresentationEntity other = (FeedPresentationEntity) o;
    if (!other.canEqual(this) || !super.equals(o)) {
      return false;
    }
    return java.util.Objects.equals(subTypology, other.subTypology)
        && java.util.Objects.equals(feedSource, other.feedSource);
  }

  @Override
  protected boolean canEqual(Object other) {
    return other instanceof FeedPresentationEntity;
  }

  @Override
  public int hashCode() {
    return 59 * super.hashCode() + java.util.Objects.hash(subTypology, feedSource);
  }

}
