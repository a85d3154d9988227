package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;
import java.util.Map;
import org.threeten.bp.OffsetDateTime;

/**
 * Presentation of a story.
 */
public class StoryPresentationEntity extends PresentationEntity {
  private static final long serialVersionUID = 1L;

  @JsonProperty("subTypology")
  private StorySubTypology subTypology;

  @JsonProperty("headline")
  private String headline;

  @JsonProperty("categories")
  private Map<String, List<String>> categories;

  @JsonProperty("qubContexts")
  private List<QubContext> qubContexts;

  @JsonProperty("lastUpdateDate")
  private OffsetDateTime lastUpdateDate;

  @JsonProperty("hasMainVideo")
  private Boolean hasMainVideo;

  @JsonProperty("externalUrl")
  private String externalUrl;

  public StoryPresentationEntity() {
  }

  public StorySubTypology getSubTypology() {
    return subTypology;
  }

  public StoryPresentationEntity setSubTypology(StorySubTypology subTypology) {
    this.subTypology = subTypology;
    return this;
  }

  public String getHeadline() {
    return headline;
  }

  public StoryPresentationEntity setHeadline(String headline) {
    this.headline = headline;
    return this;
  }

  public Map<String, List<String>> getCategories() {
    return categories;
  }

  public StoryPresentationEntity setCategories(Map<String, List<String>> categories) {
    this.categories = categories;
    return this;
  }

  public List<QubContext> getQubContexts() {
    return qubContexts;
  }

  public StoryPresentationEntity setQubContexts(List<QubContext> qubContexts) {
    this.qubContexts = qubContexts;
    return this;
  }

  public OffsetDateTime getLastUpdateDate() {
    return lastUpdateDate;
  }

  public StoryPresentationEntity setLastUpdateDate(OffsetDateTime lastUpdateDate) {
    this.lastUpdateDate = lastUpdateDate;
    return this;
  }

  public Boolean getHasMainVideo() {
    return hasMainVideo;
  }

  public StoryPresentationEntity setHasMainVideo(Boolean hasMainVideo) {
    this.hasMainVideo = hasMainVideo;
    return this;
  }

  public String getExternalUrl() {
    return externalUrl;
  }

  public StoryPresentationEntity setExternalUrl(String externalUrl) {
    this.externalUrl = externalUrl;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof StoryPresentationEntity)) {
      return false;
    }
    final StoryPresentationEntity other = (StoryPresentationEntity) o;
    if (!other.canEqual(this) || !super.equals(o)) {
      return false;
    }
    return java.util.Objects.equals(subTypology, other.subTypology)
        && java.util.Objects.equals(headline, other.headline)
        && java.util.Objects.equals(categories, other.categories)
        && java.util.Objects.equals(qubContexts, other.qubContexts)
        && java.util.Objects.equals(lastUpdateDate, other.lastUpdateDate)
        && java.util.Objects.equals(hasMainVideo, other.hasMainVideo)
        && java.util.Objects.equals(externalUrl, other.externalUrl);
  }

  @Override
  protected boolean canEqual(Object other) {
    return other instanceof StoryPresentationEntity;
  }

  @Override
  public int hashCode() {
    return 59 * super.hashCode() + java.util.Objects.hash(subTypology, headline, categories, qubContexts, lastUpdateDate, hasMainVideo, externalUrl);
  }

}
