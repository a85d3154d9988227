package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Presentation of a live radio stream.
 */
public class AudioStreamPresentationEntity extends PresentationEntity {
  private static final long serialVersionUID = 1L;

  @JsonProperty("stationName")
  private String stationName;

  @JsonProperty("broadcasterKey")
  private String broadcasterKey;

  @JsonProperty("mount")
  private String mount;

  public AudioStreamPresentationEntity() {
  }

  public String getStationName() {
    return stationName;
  }

  public AudioStreamPresentationEntity setStationName(String stationName) {
    this.stationName = stationName;
    return this;
  }

  public String getBroadcasterKey() {
    return broadcasterKey;
  }

  public AudioStreamPresentationEntity setBroadcasterKey(String broadcasterKey) {
    this.broadcasterKey = broadcasterKey;
    return this;
  }

  public String getMount() {
    return mount;
  }

  public AudioStreamPresentationEntity setMount(String mount) {
    this.mount = mount;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AudioStreamPresentationEntity)) {
      return false;
    }
    final AudioStreamPresentationEntity other = (AudioStreamPresentationEntity) o;
    if (!other.canEqual(this) || !super.equals(o)) {
      return false;
    }
    return java.util.Objects.equals(stationName, other.stationName)
        && java.util.Objects.equals(broadcasterKey, other.broadcasterKey)
        && java.util.Objects.equals(mount, other.mount);
  }

  @Override
  protected boolean canEqual(Object other) {
    return other instanceof AudioStreamPresentationEntity;
  }

  @Override
  public int hashCode() {
    return 59 * super.hashCode() + java.util.Objects.hash(stationName, broadcasterKey, mount);
  }

}
