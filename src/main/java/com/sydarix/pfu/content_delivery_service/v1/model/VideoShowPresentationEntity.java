package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydarix.pfu.mobile.service.v2.model.Image;
import com.sydarix.pfu.mobile.service.v2.model.PresentationEntity;
import com.sydarix.pfu.mobile.service.v2.model.VideoParentSubTypology;

/**
 * Presentation of a video show.
 */
public class VideoShowPresentationEntity extends PresentationEntity {
  private static final long serialVersionUID = 1L;

  @JsonProperty("subTypology")
  private VideoParentSubTypology subTypology;

  @JsonProperty("showCaseImage")
  private Image showCaseImage;

  @JsonProperty("externalUrl")
  private String externalUrl;

  public VideoShowPresentationEntity() {
  }

  public VideoParentSubTypology getSubTypology() {
    return subTypology;
  }

  public VideoShowPresentationEntity setSubTypology(VideoParentSubTypology subTypology) {
    this.subTypology = subTypology;
    return this;
  }

  public Image getShowCaseImage() {
    return showCaseImage;
  }

  public VideoShowPresentationEntity setShowCaseImage(Image showCaseImage) {
    this.showCaseImage = showCaseImage;
    return this;
  }

  public String getExternalUrl() {
    return externalUrl;
  }

  public VideoShowPresentationEntity setExternalUrl(String externalUrl) {
    this.externalUrl = externalUrl;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof VideoShowPresentationEntity)) {
      return false;
    }
    final VideoShowPresentationEntity other = (VideoShowPresentationEntity) o;
    if (!other.canEqual(this) || !super.equals(o)) {
      return false;
    }
    return java.util.Objects.equals(subTypology, other.subTypology)
        && java.util.Objects.equals(showCaseImage, other.showCaseImage)
        && java.util.Objects.equals(externalUrl, other.externalUrl);
  }

  @Override
  protected boolean canEqual(Object other) {
    return other instanceof VideoShowPresentationEntity;
  }

  @Override
  public int hashCode() {
    return 59 * super.hashCode() + java.util.Objects.hash(subTypology, showCaseImage, externalUrl);
  }

}
