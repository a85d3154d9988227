package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Presentation of a live video stream.
 */
public class VideoStreamPresentationEntity extends PresentationEntity {
  private static final long serialVersionUID = 1L;

  @JsonProperty("channelSource")
  private String channelSource;

  @JsonProperty("showCaseImage")
  private Image showCaseImage;

  @JsonProperty("channelWhiteLogo")
  private Image channelWhiteLogo;

  public VideoStreamPresentationEntity() {
  }

  public String getChannelSource() {
    return channelSource;
  }

  public VideoStreamPresentationEntity setChannelSource(String channelSource) {
    this.channelSource = channelSource;
    return this;
  }

  public Image getShowCaseImage() {
    return showCaseImage;
  }

  public VideoStreamPresentationEntity setShowCaseImage(Image showCaseImage) {
    this.showCaseImage = showCaseImage;
    return this;
  }

  public Image getChannelWhiteLogo() {
    return channelWhiteLogo;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof VideoStreamPresentationEntity)) {
      return false;
    }
    final VideoStreamPresentationEntity other = (VideoStreamPresentationEntity) o;
    if (!other.canEqual(this) || !super.equals(o)) {
      return false;
    }
    return java.util.Objects.equals(channelSource, other.channelSource)
        && java.util.Objects.equals(showCaseImage, other.showCaseImage)
        && java.util.Objects.equals(channelWhiteLogo, other.channelWhiteLogo);
  }

  @Override
  protected boolean canEqual(Object other) {
    return other instanceof VideoStreamPresentationEntity;
  }

  @Override
  public int hashCode() {
    return 59 * super.hashCode() + java.util.Objects.hash(channelSource, showCaseImage, channelWhiteLogo);
  }

}
