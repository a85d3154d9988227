package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;

/**
 * Presentation of a book.
 */
public class BookVariantPresentationEntity extends PresentationEntity {
  private static final long serialVersionUID = 1L;

  @JsonProperty("authors")
  private List<String> authors;

  @JsonProperty("price")
  private String price;

  @JsonProperty("qublivreUrl")
  private String qublivreUrl;

  public BookVariantPresentationEntity() {
  }

  public List<String> getAuthors() {
    return authors;
  }

  public BookVariantPresentationEntity setAuthors(List<String> authors) {
    this.authors = authors;
    return this;
  }

  public String getPrice() {
    return price;
  }

  public BookVariantPresentationEntity setPrice(String price) {
    this.price = price;
    return this;
  }

  public String getQublivreUrl() {
    return qublivreUrl;
  }

  public BookVariantPresentationEntity setQublivreUrl(String qublivreUrl) {
    this.qublivreUrl = qublivreUrl;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BookVariantPresentationEntity)) {
      return false;
    }
    final BookVariantPresentationEntity other = (BookVariantPresentationEntity) o;
    if (!other.canEqual(this) || !super.equals(o)) {
      return false;
    }
    return java.util.Objects.equals(authors, other.authors)
        && java.util.Objects.equals(price, other.price)
        && java.util.Objects.equals(qublivreUrl, other.qublivreUrl);
  }

  @Override
  protected boolean canEqual(Object other) {
    return other instanceof BookVariantPresentationEntity;
  }

  @Override
  public int hashCode() {
    return 59 * super.hashCode() + java.util.Objects.hash(authors, price, qublivreUrl);
  }

}
