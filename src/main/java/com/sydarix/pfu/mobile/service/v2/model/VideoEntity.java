package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A video.
 */
public class VideoEntity extends Entity {
  private static final long serialVersionUID = 1L;

  // The video's own fields, served beside the entity's (boxed, so an absent value stays null).
  @JsonProperty("description")
  private String description;

  @JsonProperty("referenceId")
  private String referenceId;

  @JsonProperty("durationMillis")
  private Long durationMillis;

  @JsonProperty("seasonNumber")
  private Integer seasonNumber;

  @JsonProperty("episodeNumber")
  private Integer episodeNumber;

  @JsonProperty("genre")
  private String genre;

  public VideoEntity() {
  }

  public String getDescription() {
    return description;
  }

  public String getReferenceId() {
    return referenceId;
  }

  public Long getDurationMillis() {
    return durationMillis;
  }

  public Integer getSeasonNumber() {
    return seasonNumber;
  }

  public Integer getEpisodeNumber() {
    return episodeNumber;
  }

  public String getGenre() {
    return genre;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof VideoEntity)) {
      return false;
    }
    final VideoEntity other = (VideoEntity) o;
    if (!other.canEqual(this) || !super.equals(o)) {
      return false;
    }
    return java.util.Objects.equals(description, other.description)
        && java.util.Objects.equals(referenceId, other.referenceId)
        && java.util.Objects.equals(durationMillis, other.durationMillis)
        && java.util.Objects.equals(seasonNumber, other.seasonNumber)
        && java.util.Objects.equals(episodeNumber, other.episodeNumber)
        && java.util.Objects.equals(genre, other.genre);
  }

  @Override
  protected boolean canEqual(Object other) {
    return other instanceof VideoEntity;
  }

  @Override
  public int hashCode() {
    return 59 * super.hashCode() + java.util.Objects.hash(description, referenceId, durationMillis,
        seasonNumber, episodeNumber, genre);
  }

}
