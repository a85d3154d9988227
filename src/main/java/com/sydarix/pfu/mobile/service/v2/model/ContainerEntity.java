package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * A list of entities shown together, with its layout and loading options.
 */
public class ContainerEntity extends Entity {
  private static final long serialVersionUID = 1L;

  @JsonProperty("subType")
  private SubTypeEnum subType;

  @JsonProperty("description")
  private String description;

  /**
   * Whether the contents are fetched only when the list is shown.
   */
  @JsonProperty("lazyFetch")
  private Boolean lazyFetch;

  @JsonProperty("useLinkedContentAsSource")
  private Boolean useLinkedContentAsSource;

  @JsonProperty("mainConfigurationType")
  private MainConfigurationTypeEnum mainConfigurationType;

  @JsonProperty("mosaicRows")
  private MosaicRows mosaicRows;

  @JsonProperty("presentationFormat")
  private PresentationFormatEnum presentationFormat;

  @JsonProperty("linkedContentEntity")
  private ReferenceEntity linkedContentEntity;

  @JsonProperty("isContinuousListeningEnabled")
  private Boolean isContinuousListeningEnabled;

  @JsonProperty("useBackground")
  private Boolean useBackground;

  @JsonProperty("nextContentStreamKey")
  private String nextContentStreamKey;

  public ContainerEntity() {
  }

  public SubTypeEnum getSubType() {
    return subType;
  }

  public ContainerEntity setSubType(SubTypeEnum subType) {
    this.subType = subType;
    return this;
  }

  public String getDescription() {
    return description;
  }

  public ContainerEntity setDescription(String description) {
    this.description = description;
    return this;
  }

  public Boolean getLazyFetch() {
    return lazyFetch;
  }

  public ContainerEntity setLazyFetch(Boolean lazyFetch) {
    this.lazyFetch = lazyFetch;
    return this;
  }

  public Boolean getUseLinkedContentAsSource() {
    return useLinkedContentAsSource;
  }

  public ContainerEntity setUseLinkedContentAsSource(Boolean useLinkedContentAsSource) {
    this.useLinkedContentAsSource = useLinkedContentAsSource;
    return this;
  }

  public MainConfigurationTypeEnum getMainConfigurationType() {
    return mainConfigurationType;
  }

  public ContainerEntity setMainConfigurationType(MainConfigurationTypeEnum mainConfigurationType) {
    this.mainConfigurationType = mainConfigurationType;
    return this;
  }

  public MosaicRows getMosaicRows() {
    return mosaicRows;
  }

  public ContainerEntity setMosaicRows(MosaicRows mosaicRows) {
    this.mosaicRows = mosaicRows;
    return this;
  }

  public PresentationFormatEnum getPresentationFormat() {
    return presentationFormat;
  }

  public ContainerEntity setPresentationFormat(PresentationFormatEnum presentationFormat) {
    this.presentationFormat = presentationFormat;
    return this;
  }

  public ReferenceEntity getLinkedContentEntity() {
    return linkedContentEntity;
  }

  public ContainerEntity setLinkedContentEntity(ReferenceEntity linkedContentEntity) {
    this.linkedContentEntity = linkedContentEntity;
    return this;
  }

  public Boolean getIsContinuousListeningEnabled() {
    return isContinuousListeningEnabled;
  }

  public ContainerEntity setIsContinuousListeningEnabled(Boolean isContinuousListeningEnabled) {
    this.isContinuousListeningEnabled = isContinuousListeningEnabled;
    return this;
  }

  public Boolean getUseBackground() {
    return useBackground;
  }

  public ContainerEntity setUseBackground(Boolean useBackground) {
    this.useBackground = useBackground;
    return this;
  }

  public String getNextContentStreamKey() {
    return nextContentStreamKey;
  }

  public ContainerEntity setNextContentStreamKey(String nextContentStreamKey) {
    this.nextContentStreamKey = nextContentStreamKey;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ContainerEntity)) {
      return false;
    }
    final ContainerEntity other = (ContainerEntity) o;
    if (!other.canEqual(this) || !super.equals(o)) {
      return false;
    }
    return java.util.Objects.equals(subType, other.subType)
        && java.util.Objects.equals(description, other.description)
        && java.util.Objects.equals(lazyFetch, other.lazyFetch)
        && java.util.Objects.equals(useLinkedContentAsSource, other.useLinkedContentAsSource)
        && java.util.Objects.equals(mainConfigurationType, other.mainConfigurationType)
        && java.util.Objects.equals(mosaicRows, other.mosaicRows)
        && java.util.Objects.equals(presentationFormat, other.presentationFormat)
        && java.util.Objects.equals(linkedContentEntity, other.linkedContentEntity)
        && java.util.Objects.equals(isContinuousListeningEnabled, other.isContinuousListeningEnabled)
        && java.util.Objects.equals(useBackground, other.useBackground)
        && java.util.Objects.equals(nextContentStreamKey, other.nextContentStreamKey);
  }

  @Override
  protected boolean canEqual(Object other) {
    return other instanceof ContainerEntity;
  }

  @Override
  public int hashCode() {
    return 59 * super.hashCode() + java.util.Objects.hash(subType, description, lazyFetch, useLinkedContentAsSource, mainConfigurationType, mosaicRows, presentationFormat, linkedContentEntity, isContinuousListeningEnabled, useBackground, nextContentStreamKey);
  }


  /**
   * Layout of the list.
   */
  public static enum SubTypeEnum {
    HERO("HERO"),

    MOSAIC("MOSAIC"),

    LIST("LIST"),

    DYNAMIC_LIST("DYNAMIC_LIST"),

    COMBO("COMBO");

    private final String value;

    SubTypeEnum(String value) {
      this.value = value;
    }

    @JsonCreator
    public static SubTypeEnum fromValue(String text) {
      for (SubTypeEnum b : SubTypeEnum.values()) {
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

  /**
   * Where the contents come from.
   */
  public static enum MainConfigurationTypeEnum {
    PROGRESSION("PROGRESSION");

    private final String value;

    MainConfigurationTypeEnum(String value) {
      this.value = value;
    }

    @JsonCreator
    public static MainConfigurationTypeEnum fromValue(String text) {
      for (MainConfigurationTypeEnum b : MainConfigurationTypeEnum.values()) {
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
