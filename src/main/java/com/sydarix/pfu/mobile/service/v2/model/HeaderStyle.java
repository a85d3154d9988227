package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import java.io.Serializable;
import java.util.List;

/**
 * Look of a page or feed header.
 */
public class HeaderStyle implements Serializable {
  private static final long serialVersionUID = 1L;

  @JsonProperty("textColor")
  private TextColorEnum textColor;

  @JsonProperty("backgroundImages")
  private List<Image> backgroundImages;

  @JsonProperty("headerImage")
  private Image headerImage;

  public HeaderStyle() {
  }

  public TextColorEnum getTextColor() {
    return textColor;
  }

  public HeaderStyle setTextColor(TextColorEnum textColor) {
    this.textColor = textColor;
    return this;
  }

  public List<Image> getBackgroundImages() {
    return backgroundImages;
  }

  public HeaderStyle setBackgroundImages(List<Image> backgroundImages) {
    this.backgroundImages = backgroundImages;
    return this;
  }

  public Image getHeaderImage() {
    return headerImage;
  }

  public HeaderStyle setHeaderImage(Image headerImage) {
    this.headerImage = headerImage;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HeaderStyle)) {
      return false;
    }
    final HeaderStyle other = (HeaderStyle) o;
    if (!other.canEqual(this)) {
      return false;
    }
    return java.util.Objects.equals(textColor, other.textColor)
        && java.util.Objects.equals(backgroundImages, other.backgroundImages)
        && java.util.Objects.equals(headerImage, other.headerImage);
  }

  protected boolean canEqual(Object other) {
    return other instanceof HeaderStyle;
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hash(textColor, backgroundImages, headerImage);
  }


  /**
   * Colour of the header text.
   */
  public static enum TextColorEnum {
    WHITE("WHITE"),

    BLACK("BLACK");

    private final String value;

    TextColorEnum(String value) {
      this.value = value;
    }

    @JsonCreator
    public static TextColorEnum fromValue(String text) {
      for (TextColorEnum b : TextColorEnum.values()) {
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
