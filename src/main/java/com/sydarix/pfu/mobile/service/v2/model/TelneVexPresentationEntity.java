package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Presentation of an instant story.
 */
public class TelneVexPresentationEntity extends PresentationEntity {
  private static final long serialVersionUID = 1L;

  @JsonProperty("sourceImageFormat")
  private TelneVexStyle.SourceImageFormat sourceImageFormat;

  public TelneVexPresentationEntity() {
  }

  public TelneVexStyle.SourceImageFormat getSourceImageFormat() {
    return sourceImageFormat;
  }

  public TelneVexPresentationEntity setSourceImageFormat(TelneVexStyle.SourceImageFormat sourceImageFormat) {
    this.sourceImageFormat = sourceImageFormat;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TelneVexPresentationEntity)) {
      return false;
    }
    final TelneVexPresentationEntity other = (TelneVexPresentationEntity) o;
    if (!other.canEqual(this) || !super.equals(o)) {
      return false;
    }
    return java.util.Objects.equals(sourceImageFormat, other.sourceImageFormat);
  }

  @Override
  protected boolean canEqual(Object other) {
    return other instanceof TelneVexPresentationEntity;
  }

  @Override
  public int hashCode() {
    return 59 * super.hashCode() + java.util.Objects.hash(sourceImageFormat);
  }

}
