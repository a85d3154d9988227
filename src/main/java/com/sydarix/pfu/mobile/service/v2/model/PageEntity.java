package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * A page: its header and its containers.
 */
public class PageEntity extends Entity {
  private static final long serialVersionUID = 1L;

  @JsonProperty("subTypology")
  private PageSubTypology subTypology;

  @JsonProperty("header")
  private Header header;

  @JsonProperty("headerTitle")
  private String headerTitle;

  public PageEntity() {
  }

  public PageSubTypology getSubTypology() {
    return subTypology;
  }

  public PageEntity setSubTypology(PageSubTypology subTypology) {
    this.subTypology = subTypology;
    return this;
  }

  public Header getHeader() {
    return header;
  }

  public PageEntity setHeader(Header header) {
    this.header = header;
    return this;
  }

  public String getHeaderTitle() {
    return headerTitle;
  }

  public PageEntity setHeaderTitle(String headerTitle) {
    this.headerTitle = headerTitle;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PageEntity)) {
      return false;
    }
    final PageEntity other = (PageEntity) o;
    if (!other.canEqual(this) || !super.equals(o)) {
      return false;
    }
    return java.util.Objects.equals(subTypology, other.subTypology)
        && java.util.Objects.equals(header, other.header)
        && java.util.Objects.equals(headerTitle, other.headerTitle);
  }

  @Override
  protected boolean canEqual(Object other) {
    return other instanceof PageEntity;
  }

  @Override
  public int hashCode() {
    return 59 * super.hashCode() + java.util.Objects.hash(subTypology, header, headerTitle);
  }


  /**
   * Kind of page.
   */
  public static enum PageSubTypology {
    HOMEPAGE("HOMEPAGE"),

    LATEST_VIDEOS("LATEST_VIDEOS");

    private final String value;

    PageSubTypology(String value) {
      this.value = value;
    }

    @JsonCreator
    public static PageSubTypology fromValue(String text) {
      for (PageSubTypology b : PageSubTypology.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }

    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }
  }
}
