package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A TV channel.
 */
public class ChannelEntity extends Entity {
  private static final long serialVersionUID = 1L;

  @JsonProperty("description")
  private String description;

  @JsonProperty("mainImage")
  private Image mainImage;

  @JsonProperty("secondaryImage")
  private Image secondaryImage;

  @JsonProperty("headerImage")
  private Image headerImage;

  @JsonProperty("videoStream")
  private VideoStreamPresentationEntity videoStream;

  public ChannelEntity() {
  }

  public String getDescription() {
    return description;
  }

  public ChannelEntity setDescription(String description) {
    this.description = description;
    return this;
  }

  public Image getMainImage() {
    return mainImage;
  }

  public ChannelEntity setMainImage(Image mainImage) {
    this.mainImage = mainImage;
    return this;
  }

  public Image getSecondaryImage() {
    return secondaryImage;
  }

  public ChannelEntity setSecondaryImage(Image secondaryImage) {
    this.secondaryImage = secondaryImage;
    return this;
  }

  public Image getHeaderImage() {
    return headerImage;
  }

  public ChannelEntity setHeaderImage(Image headerImage) {
    this.headerImage = headerImage;
    return this;
  }

  public VideoStreamPresentationEntity getVideoStream() {
    return videoStream;
  }

  public ChannelEntity setVideoStream(VideoStreamPresentationEntity videoStream) {
    this.videoStream = videoStream;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ChannelEntity)) {
      return false;
    }
    final ChannelEntity other = (ChannelEntity) o;
    if (!other.canEqual(this) || !super.equals(o)) {
      return false;
    }
    return java.util.Objects.equals(description, other.description)
        && java.util.Objects.equals(mainImage, other.mainImage)
        && java.util.Objects.equals(secondaryImage, other.secondaryImage)
        && java.util.Objects.equals(headerImage, other.headerImage)
        && java.util.Objects.equals(videoStream, other.videoStream);
  }

  @Override
  protected boolean canEqual(Object other) {
    return other instanceof ChannelEntity;
  }

  @Override
  public int hashCode() {
    return 59 * super.hashCode() + java.util.Objects.hash(description, mainImage, secondaryImage, headerImage, videoStream);
  }

}
