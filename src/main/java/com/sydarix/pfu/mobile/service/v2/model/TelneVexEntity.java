package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;

/**
 * An instant story: a sequence of stories.
 */
public class TelneVexEntity extends Entity {
  private static final long serialVersionUID = 1L;

  @JsonProperty("stories")
  private List<ReferenceEntity> stories;

  @JsonProperty("style")
  private TelneVexStyle style;

  public TelneVexEntity() {
  }

  public List<ReferenceEntity> getStories() {
    return stories;
  }

  public TelneVexEntity setStories(List<ReferenceEntity> stories) {
    this.stories = stories;
    return this;
  }

  public TelneVexStyle getStyle() {
    return style;
  }

  public TelneVexEntity setStyle(TelneVexStyle style) {
    this.style = style;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TelneVexEntity)) {
      return false;
    }
    final TelneVexEntity other = (TelneVexEntity) o;
    if (!other.canEqual(this) || !super.equals(o)) {
      return false;
    }
    return java.util.Objects.equals(stories, other.stories)
        && java.util.Objects.equals(style, other.style);
  }

  @Override
  protected boolean canEqual(Object other) {
    return other instanceof TelneVexEntity;
  }

  @Override
  public int hashCode() {
    return 59 * super.hashCode() + java.util.Objects.hash(stories, style);
  }

}
