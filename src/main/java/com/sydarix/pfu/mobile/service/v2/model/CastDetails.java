package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;
import java.util.List;

/**
 * Director and cast of a video group.
 */
public class CastDetails implements Serializable {
  private static final long serialVersionUID = 1L;

  @JsonProperty("director")
  private String director;

  @JsonProperty("castMembers")
  private List<String> castMembers;

  public CastDetails() {
  }

  public String getDirector() {
    return director;
  }

  public CastDetails setDirector(String director) {
    this.director = director;
    return this;
  }

  public List<String> getCastMembers() {
    return castMembers;
  }

  public CastDetails setCastMembers(List<String> castMembers) {
    this.castMembers = castMembers;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CastDetails)) {
      return false;
    }
    final CastDetails other = (CastDetails) o;
    if (!other.canEqual(this)) {
      return false;
    }
    return java.util.Objects.equals(director, other.director)
        && java.util.Objects.equals(castMembers, other.castMembers);
  }

  protected boolean canEqual(Object other) {
    return other instanceof CastDetails;
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hash(director, castMembers);
  }

}
