package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A feed of stories from a source or a category.
 */
public class FeedEntity extends Entity {
  private static final long serialVersionUID = 1L;

  @JsonProperty("subTypology")
  private FeedSubTypology subTypology;

  @JsonProperty("feedSource")
  private String feedSource;

  @JsonProperty("hasStickyStory")
  private Boolean hasStickyStory;

  @JsonProperty("header")
  private Header header;

  @JsonProperty("headerTitle")
  private String headerTitle;

  @JsonProperty("image")
  private Image image;

  public FeedEntity() {
  }

  public FeedSubTypology getSubTypology() {
    return subTypology;
  }

  public FeedEntity setSubTypology(FeedSubTypology subTypology) {
    this.subTypology = subTypology;
    return this;
  }

  public String getFeedSource() {
    return feedSource;
  }

  public FeedEntity setFeedSource(String feedSource) {
    this.feedSource = feedSource;
    return this;
  }

  public Boolean getHasStickyStory() {
    return hasStickyStory;
  }

  public FeedEntity setHasStickyStory(Boolean hasStickyStory) {
    this.hasStickyStory = hasStickyStory;
    return this;
  }

  public Header getHeader() {
    return header;
  }

  public FeedEntity setHeader(Header header) {
    this.header = header;
    return this;
  }

  public String getHeaderTitle() {
    return headerTitle;
  }

  public FeedEntity setHeaderTitle(String headerTitle) {
    this.headerTitle = headerTitle;
    return this;
  }

  public Image getImage() {
    return image;
  }

  public FeedEntity setImage(Image image) {
    this.image = image;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FeedEntity)) {
      return false;
    }
    final FeedEntity other = (FeedEntity) o;
    if (!other.canEqual(this) || !super.equals(o)) {
      return false;
    }
    return java.util.Objects.equals(subTypology, other.subTypology)
        && java.util.Objects.equals(feedSource, other.feedSource)
        && java.util.Objects.equals(hasStickyStory, other.hasStickyStory)
        && java.util.Objects.equals(header, other.header)
        && java.util.Objects.equals(headerTitle, other.headerTitle)
        && java.util.Objects.equals(image, other.image);
  }

  @Override
  protected boolean canEqual(Object other) {
    return other instanceof FeedEntity;
  }

  @Override
  public int hashCode() {
    return 59 * super.hashCode() + java.util.Objects.hash(subTypology, feedSource, hasStickyStory, header, headerTitle, image);
  }

}
