package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * How an entity is presented in a list: labels, images, video previews and tag.
 */
public class PresentationEntity extends BaseEntity {
  private static final long serialVersionUID = 1L;

  @JsonProperty("label")
  private String label;

  @JsonProperty("secondaryLabel")
  private String secondaryLabel;

  @JsonProperty("tertiaryLabel")
  private String tertiaryLabel;

  @JsonProperty("secondarySlug")
  private String secondarySlug;

  @JsonProperty("description")
  private String description;

  @JsonProperty("mainImage")
  private Image mainImage;

  @JsonProperty("subImage")
  private Image subImage;

  @JsonProperty("videoPreviewHorizontal")
  private VideoPresentationEntity videoPreviewHorizontal;

  @JsonProperty("videoPreviewVertical")
  private VideoPresentationEntity videoPreviewVertical;

  @JsonProperty("displayableTag")
  private String displayableTag;

  public PresentationEntity() {
  }

  protected PresentationEntity(PresentationEntityBuilder<?, ?> b) {
    super(b);
    this.label = b.label;
    this.secondaryLabel = b.secondaryLabel;
    this.tertiaryLabel = b.tertiaryLabel;
    this.secondarySlug = b.secondarySlug;
    this.description = b.description;
    this.mainImage = b.mainImage;
    this.subImage = b.subImage;
    this.videoPreviewHorizontal = b.videoPreviewHorizontal;
    this.videoPreviewVertical = b.videoPreviewVertical;
    this.displayableTag = b.displayableTag;
  }

  public String getLabel() {
    return label;
  }

  public PresentationEntity setLabel(String label) {
    this.label = label;
    return this;
  }

  public String getSecondaryLabel() {
    return secondaryLabel;
  }

  public PresentationEntity setSecondaryLabel(String secondaryLabel) {
    this.secondaryLabel = secondaryLabel;
    return this;
  }

  public String getTertiaryLabel() {
    return tertiaryLabel;
  }

  public PresentationEntity setTertiaryLabel(String tertiaryLabel) {
    this.tertiaryLabel = tertiaryLabel;
    return this;
  }

  public String getSecondarySlug() {
    return secondarySlug;
  }

  public PresentationEntity setSecondarySlug(String secondarySlug) {
    this.secondarySlug = secondarySlug;
    return this;
  }

  public String getDescription() {
    return description;
  }

  public PresentationEntity setDescription(String description) {
    this.description = description;
    return this;
  }

  public Image getMainImage() {
    return mainImage;
  }

  public PresentationEntity setMainImage(Image mainImage) {
    this.mainImage = mainImage;
    return this;
  }

  public Image getSubImage() {
    return subImage;
  }

  public PresentationEntity setSubImage(Image subImage) {
    this.subImage = subImage;
    return this;
  }

  public VideoPresentationEntity getVideoPreviewHorizontal() {
    return videoPreviewHorizontal;
  }

  public PresentationEntity setVideoPreviewHorizontal(VideoPresentationEntity videoPreviewHorizontal) {
    this.videoPreviewHorizontal = videoPreviewHorizontal;
    return this;
  }

  public VideoPresentationEntity getVideoPreviewVertical() {
    return videoPreviewVertical;
  }

  public PresentationEntity setVideoPreviewVertical(VideoPresentationEntity videoPreviewVertical) {
    this.videoPreviewVertical = videoPreviewVertical;
    return this;
  }

  public String getDisplayableTag() {
    return displayableTag;
  }

  public PresentationEntity setDisplayableTag(String displayableTag) {
    this.displayableTag = displayableTag;
    return this;
  }

  /**
   * Base of the builders of the PresentationEntity subclasses: holds the fields declared here.
   */
  public abstract static class PresentationEntityBuilder<C extends PresentationEntity, B extends PresentationEntityBuilder<C, B>> extends BaseEntity.BaseEntityBuilder<C, B> {
    private String label;
    private String secondaryLabel;
    private String tertiaryLabel;
    private String secondarySlug;
    private String description;
    private Image mainImage;
    private Image subImage;
    private VideoPresentationEntity videoPreviewHorizontal;
    private VideoPresentationEntity videoPreviewVertical;
    private String displayableTag;

    public B label(String label) {
      this.label = label;
      return self();
    }

    public B secondaryLabel(String secondaryLabel) {
      this.secondaryLabel = secondaryLabel;
      return self();
    }

    public B tertiaryLabel(String tertiaryLabel) {
      this.tertiaryLabel = tertiaryLabel;
      return self();
    }

    public B secondarySlug(String secondarySlug) {
      this.secondarySlug = secondarySlug;
      return self();
    }

    public B description(String description) {
      this.description = description;
      return self();
    }

    public B mainImage(Image mainImage) {
      this.mainImage = mainImage;
      return self();
    }

    public B subImage(Image subImage) {
      this.subImage = subImage;
      return self();
    }

    public B videoPreviewHorizontal(VideoPresentationEntity videoPreviewHorizontal) {
      this.videoPreviewHorizontal = videoPreviewHorizontal;
      return self();
    }

    public B videoPreviewVertical(VideoPresentationEntity videoPreviewVertical) {
      this.videoPreviewVertical = videoPreviewVertical;
      return self();
    }

    public B displayableTag(String displayableTag) {
      this.displayableTag = displayableTag;
      return self();
    }

  }
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PresentationEntity)) {
      return false;
    }
    final PresentationEntity other = (PresentationEntity) o;
    if (!other.canEqual(this) || !super.equals(o)) {
      return false;
    }
    return java.util.Objects.equals(label, other.label)
        && java.util.Objects.equals(secondaryLabel, other.secondaryLabel)
        && java.util.Objects.equals(tertiaryLabel, other.tertiaryLabel)
        && java.util.Objects.equals(secondarySlug, other.secondarySlug)
        && java.util.Objects.equals(description, other.description)
        && java.util.Objects.equals(mainImage, other.mainImage)
        && java.util.Objects.equals(subImage, other.subImage)
        && java.util.Objects.equals(videoPreviewHorizontal, other.videoPreviewHorizontal)
        && java.util.Objects.equals(videoPreviewVertical, other.videoPreviewVertical)
        && java.util.Objects.equals(displayableTag, other.displayableTag);
  }

  @Override
  protected boolean canEqual(Object other) {
    return other instanceof PresentationEntity;
  }

  @Override
  public int hashCode() {
    return 59 * super.hashCode() + java.util.Objects.hash(label, secondaryLabel, tertiaryLabel, secondarySlug, description, mainImage, subImage, videoPreviewHorizontal, videoPreviewVertical, displayableTag);
  }

}
