package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * Number of mosaic rows for each screen size.
 */
public class MosaicRows implements Serializable {
  private static final long serialVersionUID = 1L;

  @JsonProperty("screenSizeXS")
  private Integer screenSizeXS;

  @JsonProperty("screenSizeS")
  private Integer screenSizeS;

  @JsonProperty("screenSizeL")
  private Integer screenSizeL;

  public MosaicRows() {
  }

  public Integer getScreenSizeXS() {
    return screenSizeXS;
  }

  public MosaicRows setScreenSizeXS(Integer screenSizeXS) {
    this.screenSizeXS = screenSizeXS;
    return this;
  }

  public Integer getScreenSizeS() {
    return screenSizeS;
  }

  public MosaicRows setScreenSizeS(Integer screenSizeS) {
    this.screenSizeS = screenSizeS;
    return this;
  }

  public Integer getScreenSizeL() {
    return screenSizeL;
  }

  public MosaicRows setScreenSizeL(Integer screenSizeL) {
    this.screenSizeL = screenSizeL;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MosaicRows)) {
      return false;
    }
    final MosaicRows other = (MosaicRows) o;
    if (!other.canEqual(this)) {
      return false;
    }
    return java.util.Objects.equals(screenSizeXS, other.screenSizeXS)
        && java.util.Objects.equals(screenSizeS, other.screenSizeS)
        && java.util.Objects.equals(screenSizeL, other.screenSizeL);
  }

  protected boolean canEqual(Object other) {
    return other instanceof MosaicRows;
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hash(screenSizeXS, screenSizeS, screenSizeL);
  }

}
