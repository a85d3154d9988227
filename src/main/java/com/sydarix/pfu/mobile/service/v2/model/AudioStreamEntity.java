package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;

/**
 * A live radio stream.
 */
public class AudioStreamEntity extends Entity {
  private static final long serialVersionUID = 1L;

  @JsonProperty("stationName")
  private String stationName;

  @JsonProperty("broadcasterKey")
  private String broadcasterKey;

  @JsonProperty("mount")
  private String mount;

  @JsonProperty("image")
  private Image image;

  @JsonProperty("telraFenRadioSchedules")
  private List<TelraFenRadioSchedulePresentationEntity> telraFenRadioSchedules;

  public AudioStreamEntity() {
  }

  public String getStationName() {
    return stationName;
  }

  public AudioStreamEntity setStationName(String stationName) {
    this.stationName = stationName;
    return this;
  }

  public String getBroadcasterKey() {
    return broadcasterKey;
  }

  public AudioStreamEntity setBroadcasterKey(String broadcasterKey) {
    this.broadcasterKey = broadcasterKey;
    return this;
  }

  public String getMount() {
    return mount;
  }

  public AudioStreamEntity setMount(String mount) {
    this.mount = mount;
    return this;
  }

  public Image getImage() {
    return image;
  }

  public AudioStreamEntity setImage(Image image) {
    this.image = image;
    return this;
  }

  public List<TelraFenRadioSchedulePresentationEntity> getTelraFenRadioSchedules() {
    return telraFenRadioSchedules;
  }

  public AudioStreamEntity setTelraFenRadioSchedules(List<TelraFenRadioSchedulePresentationEntity> telraFenRadioSchedules) {
    this.telraFenRadioSchedules = telraFenRadioSchedules;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AudioStreamEntity)) {
      return false;
    }
    final AudioStreamEntity other = (AudioStreamEntity) o;
    if (!other.canEqual(this) || !super.equals(o)) {
      return false;
    }
    return java.util.Objects.equals(stationName, other.stationName)
        && java.util.Objects.equals(broadcasterKey, other.broadcasterKey)
        && java.util.Objects.equals(mount, other.mount)
        && java.util.Objects.equals(image, other.image)
        && java.util.Objects.equals(telraFenRadioSchedules, other.telraFenRadioSchedules);
  }

  @Override
  protected boolean canEqual(Object other) {
    return other instanceof AudioStreamEntity;
  }

  @Override
  public int hashCode() {
    return 59 * super.hashCode() + java.util.Objects.hash(stationName, broadcasterKey, mount, image, telraFenRadioSchedules);
  }

}
