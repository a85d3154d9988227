package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A season of an audio show.
 */
public class AudioSeasonEntity extends Entity {
  private static final long serialVersionUID = 1L;

  @JsonProperty("seasonNumber")
  private Long seasonNumber;

  @JsonProperty("description")
  private String description;

  public AudioSeasonEntity() {
  }

  public Long getSeasonNumber() {
    return seasonNumber;
  }

  public AudioSeasonEntity setSeasonNumber(Long seasonNumber) {
    this.seasonNumber = seasonNumber;
    return this;
  }

  public String getDescription() {
    return description;
  }

  public AudioSeasonEntity setDescription(String description) {
    this.description = description;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AudioSeasonEntity)) {
      return false;
    }
    final AudioSeasonEntity other = (AudioSeasonEntity) o;
    if (!other.canEqual(this) || !super.equals(o)) {
      return false;
    }
    return java.util.Objects.equals(seasonNumber, other.seasonNumber)
        && java.util.Objects.equals(description, other.description);
  }

  @Override
  protected boolean canEqual(Object other) {
    return other instanceof AudioSeasonEntity;
  }

  @Override
  public int hashCode() {
    return 59 * super.hashCode() + java.util.Objects.hash(seasonNumber, description);
  }

}
