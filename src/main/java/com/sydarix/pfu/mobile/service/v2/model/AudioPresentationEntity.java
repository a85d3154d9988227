package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Presentation of an audio episode.
 */
public class AudioPresentationEntity extends PresentationEntity {
  private static final long serialVersionUID = 1L;

  @JsonProperty("subTypology")
  private String subTypology;

  @JsonProperty("durationMillis")
  private Long durationMillis;

  @JsonProperty("fileUrl")
  private String fileUrl;

  @JsonProperty("externalUrl")
  private String externalUrl;

  public AudioPresentationEntity() {
  }

  public String getSubTypology() {
    return subTypology;
  }

  public AudioPresentationEntity setSubTypology(String subTypology) {
    this.subTypology = subTypology;
    return this;
  }

  public Long getDurationMillis() {
    return durationMillis;
  }

  public AudioPresentationEntity setDurationMillis(Long durationMillis) {
    this.durationMillis = durationMillis;
    return this;
  }

  public String getFileUrl() {
    return fileUrl;
  }

  public AudioPresentationEntity setFileUrl(String fileUrl) {
    this.fileUrl = fileUrl;
    return this;
  }

  public String getExternalUrl() {
    return externalUrl;
  }

  public AudioPresentationEntity setExternalUrl(String externalUrl) {
    this.externalUrl = externalUrl;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AudioPresentationEntity)) {
      return false;
    }
    final AudioPresentationEntity other = (AudioPresentationEntity) o;
    if (!other.canEqual(this) || !super.equals(o)) {
      return false;
    }
    return java.util.Objects.equals(subTypology, other.subTypology)
        && java.util.Objects.equals(durationMillis, other.durationMillis)
        && java.util.Objects.equals(fileUrl, other.fileUrl)
        && java.util.Objects.equals(externalUrl, other.externalUrl);
  }

  @Override
  protected boolean canEqual(Object other) {
    return other instanceof AudioPresentationEntity;
  }

  @Override
  public int hashCode() {
    return 59 * super.hashCode() + java.util.Objects.hash(subTypology, durationMillis, fileUrl, externalUrl);
  }

}
