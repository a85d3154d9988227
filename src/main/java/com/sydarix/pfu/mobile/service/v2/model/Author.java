package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * Author of a story.
 */
public class Author implements Serializable {
  private static final long serialVersionUID = 1L;

  @JsonProperty("firstName")
  private String firstName;

  @JsonProperty("lastName")
  private String lastName;

  public Author() {
  }

  public String getFirstName() {
    return firstName;
  }

  public Author setFirstName(String firstName) {
    this.firstName = firstName;
    return this;
  }

  public String getLastName() {
    return lastName;
  }

  public Author setLastName(String lastName) {
    this.lastName = lastName;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof Author)) {
      return false;
    }
    final Author other = (Author) o;
    if (!other.canEqual(this)) {
      return false;
    }
    return java.util.Objects.equals(firstName, other.firstName)
        && java.util.Objects.equals(lastName, other.lastName);
  }

  protected boolean canEqual(Object other) {
    return other instanceof Author;
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hash(firstName, lastName);
  }

}
