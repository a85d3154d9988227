package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;
import java.util.Map;
import org.threeten.bp.OffsetDateTime;

/**
 * A news story.
 */
public class StoryEntity extends Entity {
  private static final long serialVersionUID = 1L;

  @JsonProperty("subTypology")
  private StorySubTypology subTypology;

  @JsonProperty("headline")
  private String headline;

  @JsonProperty("smallHeadline")
  private String smallHeadline;

  @JsonProperty("subHeadline")
  private String subHeadline;

  @JsonProperty("strapline")
  private String strapline;

  @JsonProperty("lead")
  private String lead;

  @JsonProperty("webBodyContent")
  private String webBodyContent;

  @JsonProperty("mobileBodyContent")
  private String mobileBodyContent;

  @JsonProperty("authors")
  private List<Author> authors;

  @JsonProperty("authoringInfo")
  private String authoringInfo;

  /**
   * Categories by rank ("primaire", "secondaire").
   */
  @JsonProperty("categories")
  private Map<String, List<String>> categories;

  @JsonProperty("qubContexts")
  private List<QubContext> qubContexts;

  @JsonProperty("lastUpdateDate")
  private OffsetDateTime lastUpdateDate;

  @JsonProperty("contentUrl")
  private String contentUrl;

  @JsonProperty("externalUrl")
  private String externalUrl;

  @JsonProperty("mainPhoto")
  private Image mainPhoto;

  @JsonProperty("secondaryPhoto")
  private Image secondaryPhoto;

  public StoryEntity() {
  }

  public StorySubTypology getSubTypology() {
    return subTypology;
  }

  public StoryEntity setSubTypology(StorySubTypology subTypology) {
    this.subTypology = subTypology;
    return this;
  }

  public String getHeadline() {
    return headline;
  }

  public StoryEntity setHeadline(String headline) {
    this.headline = headline;
    return this;
  }

  public String getSmallHeadline() {
    return smallHeadline;
  }

  public StoryEntity setSmallHeadline(String smallHeadline) {
    this.smallHeadline = smallHeadline;
    return this;
  }

  public String getSubHeadline() {
    return subHeadline;
  }

  public StoryEntity setSubHeadline(String subHeadline) {
    this.subHeadline = subHeadline;
    return this;
  }

  public String getStrapline() {
    return strapline;
  }

  public StoryEntity setStrapline(String strapline) {
    this.strapline = strapline;
    return this;
  }

  public String getLead() {
    return lead;
  }

  public StoryEntity setLead(String lead) {
    this.lead = lead;
    return this;
  }

  public String getWebBodyContent() {
    return webBodyContent;
  }

  public StoryEntity setWebBodyContent(String webBodyContent) {
    this.webBodyContent = webBodyContent;
    return this;
  }

  public String getMobileBodyContent() {
    return mobileBodyContent;
  }

  public StoryEntity setMobileBodyContent(String mobileBodyContent) {
    this.mobileBodyContent = mobileBodyContent;
    return this;
  }

  public List<Author> getAuthors() {
    return authors;
  }

  public StoryEntity setAuthors(List<Author> authors) {
    this.authors = authors;
    return this;
  }

  public String getAuthoringInfo() {
    return authoringInfo;
  }

  public StoryEntity setAuthoringInfo(String authoringInfo) {
    this.authoringInfo = authoringInfo;
    return this;
  }

  public Map<String, List<String>> getCategories() {
    return categories;
  }

  public StoryEntity setCategories(Map<String, List<String>> categories) {
    this.categories = categories;
    return this;
  }

  public List<QubContext> getQubContexts() {
    return qubContexts;
  }

  public StoryEntity setQubContexts(List<QubContext> qubContexts) {
    this.qubContexts = qubContexts;
    return this;
  }

  public OffsetDateTime getLastUpdateDate() {
    return lastUpdateDate;
  }

  public StoryEntity setLastUpdateDate(OffsetDateTime lastUpdateDate) {
    this.lastUpdateDate = lastUpdateDate;
    return this;
  }

  public String getContentUrl() {
    return contentUrl;
  }

  public StoryEntity setContentUrl(String contentUrl) {
    this.contentUrl = contentUrl;
    return this;
  }

  public String getExternalUrl() {
    return externalUrl;
  }

  public StoryEntity setExternalUrl(String externalUrl) {
    this.externalUrl = externalUrl;
    return this;
  }

  public Image getMainPhoto() {
    return mainPhoto;
  }

  public StoryEntity setMainPhoto(Image mainPhoto) {
    this.mainPhoto = mainPhoto;
    return this;
  }

  public Image getSecondaryPhoto() {
    return secondaryPhoto;
  }

  public StoryEntity setSecondaryPhoto(Image secondaryPhoto) {
    this.secondaryPhoto = secondaryPhoto;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof StoryEntity)) {
      return false;
    }
    final StoryEntity other = (StoryEntity) o;
    if (!other.canEqual(this) || !super.equals(o)) {
      return false;
    }
    return java.util.Objects.equals(subTypology, other.subTypology)
        && java.util.Objects.equals(headline, other.headline)
        && java.util.Objects.equals(smallHeadline, other.smallHeadline)
        && java.util.Objects.equals(subHeadline, other.subHeadline)
        && java.util.Objects.equals(strapline, other.strapline)
        && java.util.Objects.equals(lead, other.lead)
        && java.util.Objects.equals(webBodyContent, other.webBodyContent)
        && java.util.Objects.equals(mobileBodyContent, other.mobileBodyContent)
        && java.util.Objects.equals(authors, other.authors)
        && java.util.Objects.equals(authoringInfo, other.authoringInfo)
        && java.util.Objects.equals(categories, other.categories)
        && java.util.Objects.equals(qubContexts, other.qubContexts)
        && java.util.Objects.equals(lastUpdateDate, other.lastUpdateDate)
        && java.util.Objects.equals(contentUrl, other.contentUrl)
        && java.util.Objects.equals(externalUrl, other.externalUrl)
        && java.util.Objects.equals(mainPhoto, other.mainPhoto)
        && java.util.Objects.equals(secondaryPhoto, other.secondaryPhoto);
  }

  @Override
  protected boolean canEqual(Object other) {
    return other instanceof StoryEntity;
  }

  @Override
  public int hashCode() {
    return 59 * super.hashCode() + java.util.Objects.hash(subTypology, headline, smallHeadline, subHeadline, strapline, lead, webBodyContent, mobileBodyContent, authors, authoringInfo, categories, qubContexts, lastUpdateDate, contentUrl, externalUrl, mainPhoto, secondaryPhoto);
  }

}
