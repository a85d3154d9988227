package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * An audio episode of a show.
 */
public class AudioEntity extends Entity {
  private static final long serialVersionUID = 1L;

  @JsonProperty("subTypology")
  private String subTypology;

  @JsonProperty("description")
  private String description;

  @JsonProperty("durationMillis")
  private Long durationMillis;

  @JsonProperty("fileUrl")
  private String fileUrl;

  @JsonProperty("externalUrl")
  private String externalUrl;

  @JsonProperty("image")
  private Image image;

  @JsonProperty("telraFen")
  private TelraFenEntity telraFen;

  public AudioEntity() {
  }

  public String getSubTypology() {
    return subTypology;
  }

  public AudioEntity setSubTypology(String subTypology) {
    this.subTypology = subTypology;
    return this;
  }

  public String getDescription() {
    return description;
  }

  public AudioEntity setDescription(String description) {
    this.description = description;
    return this;
  }

  public Long getDurationMillis() {
    return durationMillis;
  }

  public AudioEntity setDurationMillis(Long durationMillis) {
    this.durationMillis = durationMillis;
    return this;
  }

  public String getFileUrl() {
    return fileUrl;
  }

  public AudioEntity setFileUrl(String fileUrl) {
    this.fileUrl = fileUrl;
    return this;
  }

  public String getExternalUrl() {
    return externalUrl;
  }

  public AudioEntity setExternalUrl(String externalUrl) {
    this.externalUrl = externalUrl;
    return this;
  }

  public Image getImage() {
    return image;
  }

  public AudioEntity setImage(Image image) {
    this.image = image;
    return this;
  }

  public TelraFenEntity getTelraFen() {
    return telraFen;
  }

  public AudioEntity setTelraFen(TelraFenEntity telraFen) {
    this.telraFen = telraFen;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AudioEntity)) {
      return false;
    }
    final AudioEntity other = (AudioEntity) o;
    if (!other.canEqual(this) || !super.equals(o)) {
      return false;
    }
    return java.util.Objects.equals(subTypology, other.subTypology)
        && java.util.Objects.equals(description, other.description)
        && java.util.Objects.equals(durationMillis, other.durationMillis)
        && java.util.Objects.equals(fileUrl, other.fileUrl)
        && java.util.Objects.equals(externalUrl, other.externalUrl)
        && java.util.Objects.equals(image, other.image)
        && java.util.Objects.equals(telraFen, other.telraFen);
  }

  @Override
  protected boolean canEqual(Object other) {
    return other instanceof AudioEntity;
  }

  @Override
  public int hashCode() {
    return 59 * super.hashCode() + java.util.Objects.hash(subTypology, description, durationMillis, fileUrl, externalUrl, image, telraFen);
  }

}
