package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import org.threeten.bp.OffsetDateTime;

/**
 * A poster that points to another presentation.
 */
public class PosterPresentationEntity extends PresentationEntity {
  private static final long serialVersionUID = 1L;

  @JsonProperty("subTitle")
  private String subTitle;

  @JsonProperty("callToActionText")
  private String callToActionText;

  @JsonProperty("callToActionEnabled")
  private Boolean callToActionEnabled;

  @JsonProperty("lastUpdateDate")
  private OffsetDateTime lastUpdateDate;

  @JsonProperty("linkedPresentationEntity")
  private PresentationEntity linkedPresentationEntity;

  public PosterPresentationEntity() {
  }

  public String getSubTitle() {
    return subTitle;
  }

  public PosterPresentationEntity setSubTitle(String subTitle) {
    this.subTitle = subTitle;
    return this;
  }

  public String getCallToActionText() {
    return callToActionText;
  }

  public PosterPresentationEntity setCallToActionText(String callToActionText) {
    this.callToActionText = callToActionText;
    return this;
  }

  public Boolean getCallToActionEnabled() {
    return callToActionEnabled;
  }

  public PosterPresentationEntity setCallToActionEnabled(Boolean callToActionEnabled) {
    this.callToActionEnabled = callToActionEnabled;
    return this;
  }

  public OffsetDateTime getLastUpdateDate() {
    return lastUpdateDate;
  }

  public PosterPresentationEntity setLastUpdateDate(OffsetDateTime lastUpdateDate) {
    this.lastUpdateDate = lastUpdateDate;
    return this;
  }

  public PresentationEntity getLinkedPresentationEntity() {
    return linkedPresentationEntity;
  }

  public PosterPresentationEntity setLinkedPresentationEntity(PresentationEntity linkedPresentationEntity) {
    this.linkedPresentationEntity = linkedPresentationEntity;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PosterPresentationEntity)) {
      return false;
    }
    final PosterPresentationEntity other = (PosterPresentationEntity) o;
    if (!other.canEqual(this) || !super.equals(o)) {
      return false;
    }
    return java.util.Objects.equals(subTitle, other.subTitle)
        && java.util.Objects.equals(callToActionText, other.callToActionText)
        && java.util.Objects.equals(callToActionEnabled, other.callToActionEnabled)
        && java.util.Objects.equals(lastUpdateDate, other.lastUpdateDate)
        && java.util.Objects.equals(linkedPresentationEntity, other.linkedPresentationEntity);
  }

  @Override
  protected boolean canEqual(Object other) {
    return other instanceof PosterPresentationEntity;
  }

  @Override
  public int hashCode() {
    return 59 * super.hashCode() + java.util.Objects.hash(subTitle, callToActionText, callToActionEnabled, lastUpdateDate, linkedPresentationEntity);
  }

}
