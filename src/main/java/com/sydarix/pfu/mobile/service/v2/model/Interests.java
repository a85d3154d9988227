package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;
import java.util.List;

/**
 * The main and the secondary topics of a content.
 */
public class Interests implements Serializable {
  private static final long serialVersionUID = 1L;

  @JsonProperty("primaries")
  private List<Interest> primaries;

  @JsonProperty("secondaries")
  private List<Interest> secondaries;

  public Interests() {
  }

  public List<Interest> getPrimaries() {
    return primaries;
  }

  public Interests setPrimaries(List<Interest> primaries) {
    this.primaries = primaries;
    return this;
  }

  public List<Interest> getSecondaries() {
    return secondaries;
  }

  public Interests setSecondaries(List<Interest> secondaries) {
    this.secondaries = secondaries;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof Interests)) {
      return false;
    }
    final Interests other = (Interests) o;
    if (!other.canEqual(this)) {
      return false;
    }
    return java.util.Objects.equals(primaries, other.primaries)
        && java.util.Objects.equals(secondaries, other.secondaries);
  }

  protected boolean canEqual(Object other) {
    return other instanceof Interests;
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hash(primaries, secondaries);
  }

}
