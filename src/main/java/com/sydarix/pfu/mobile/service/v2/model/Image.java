package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;

/**
 * An image with its credit and, when it is a crop of the original, the crop rectangle; crops lists its other crops.
 */
public class Image extends BaseImage {
  private static final long serialVersionUID = 1L;

  @JsonProperty("credit")
  private String credit;

  @JsonProperty("x")
  private Long x;

  @JsonProperty("y")
  private Long y;

  @JsonProperty("w")
  private Long w;

  @JsonProperty("h")
  private Long h;

  @JsonProperty("crops")
  private List<Image> crops;

  public Image() {
  }

  public String getCredit() {
    return credit;
  }

  public Image setCredit(String credit) {
    this.credit = credit;
    return this;
  }

  public Long getX() {
    return x;
  }

  public Image setX(Long x) {
    this.x = x;
    return this;
  }

  public Long getY() {
    return y;
  }

  public Image setY(Long y) {
    this.y = y;
    return this;
  }

  public Long getW() {
    return w;
  }

  public Image setW(Long w) {
    this.w = w;
    return this;
  }

  public Long getH() {
    return h;
  }

  public Image setH(Long h) {
    this.h = h;
    return this;
  }

  public List<Image> getCrops() {
    return crops;
  }

  public Image setCrops(List<Image> crops) {
    this.crops = crops;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof Image)) {
      return false;
    }
    final Image other = (Image) o;
    if (!other.canEqual(this) || !super.equals(o)) {
      return false;
    }
    return java.util.Objects.equals(credit, other.credit)
        && java.util.Objects.equals(x, other.x)
        && java.util.Objects.equals(y, other.y)
        && java.util.Objects.equals(w, other.w)
        && java.util.Objects.equals(h, other.h)
        && java.util.Objects.equals(crops, other.crops);
  }

  @Override
  protected boolean canEqual(Object other) {
    return other instanceof Image;
  }

  @Override
  public int hashCode() {
    return 59 * super.hashCode() + java.util.Objects.hash(credit, x, y, w, h, crops);
  }

}
