package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * What the app shows on a content the user may not open: the lock, how to unlock it, help and the user's status.
 */
public class PermissionDetails implements Serializable {
  private static final long serialVersionUID = 1L;

  @JsonProperty("lockTitle")
  private String lockTitle;

  @JsonProperty("lockImage")
  private String lockImage;

  @JsonProperty("lockMessage")
  private String lockMessage;

  @JsonProperty("unlockMessage")
  private String unlockMessage;

  @JsonProperty("unlockLink")
  private String unlockLink;

  @JsonProperty("helpText")
  private String helpText;

  @JsonProperty("helpLink")
  private String helpLink;

  @JsonProperty("helpMessage")
  private String helpMessage;

  @JsonProperty("userStatusText")
  private String userStatusText;

  @JsonProperty("userStatusMessageLink")
  private String userStatusMessageLink;

  @JsonProperty("userStatusMessage")
  private String userStatusMessage;

  @JsonProperty("multiDeviceWarningMessage")
  private String multiDeviceWarningMessage;

  public PermissionDetails() {
  }

  public String getLockTitle() {
    return lockTitle;
  }

  public PermissionDetails setLockTitle(String lockTitle) {
    this.lockTitle = lockTitle;
    return this;
  }

  public String getLockImage() {
    return lockImage;
  }

  public PermissionDetails setLockImage(String lockImage) {
    this.lockImage = lockImage;
    return this;
  }

  public String getLockMessage() {
    return lockMessage;
  }

  public PermissionDetails setLockMessage(String lockMessage) {
    this.lockMessage = lockMessage;
    return this;
  }

  public String getUnlockMessage() {
    return unlockMessage;
  }

  public PermissionDetails setUnlockMessage(String unlockMessage) {
    this.unlockMessage = unlockMessage;
    return this;
  }

  public String getUnlockLink() {
    return unlockLink;
  }

  public PermissionDetails setUnlockLink(String unlockLink) {
    this.unlockLink = unlockLink;
    return this;
  }

  public String getHelpText() {
    return helpText;
  }

  public PermissionDetails setHelpText(String helpText) {
    this.helpText = helpText;
    return this;
  }

  public String getHelpLink() {
    return helpLink;
  }

  public PermissionDetails setHelpLink(String helpLink) {
    this.helpLink = helpLink;
    return this;
  }

  public String getHelpMessage() {
    return helpMessage;
  }

  public PermissionDetails setHelpMessage(String helpMessage) {
    this.helpMessage = helpMessage;
    return this;
  }

  public String getUserStatusText() {
    return userStatusText;
  }

  public PermissionDetails setUserStatusText(String userStatusText) {
    this.userStatusText = userStatusText;
    return this;
  }

  public String getUserStatusMessageLink() {
    return userStatusMessageLink;
  }

  public PermissionDetails setUserStatusMessageLink(String userStatusMessageLink) {
    this.userStatusMessageLink = userStatusMessageLink;
    return this;
  }

  public String getUserStatusMessage() {
    return userStatusMessage;
  }

  public PermissionDetails setUserStatusMessage(String userStatusMessage) {
    this.userStatusMessage = userStatusMessage;
    return this;
  }

  public String getMultiDeviceWarningMessage() {
    return multiDeviceWarningMessage;
  }

  public PermissionDetails setMultiDeviceWarningMessage(String multiDeviceWarningMessage) {
    this.multiDeviceWarningMessage = multiDeviceWarningMessage;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PermissionDetails)) {
      return false;
    }
    final PermissionDetails other = (PermissionDetails) o;
    if (!other.canEqual(this)) {
      return false;
    }
    return java.util.Objects.equals(lockTitle, other.lockTitle)
        && java.util.Objects.equals(lockImage, other.lockImage)
        && java.util.Objects.equals(lockMessage, other.lockMessage)
        && java.util.Objects.equals(unlockMessage, other.unlockMessage)
        && java.util.Objects.equals(unlockLink, other.unlockLink)
        && java.util.Objects.equals(helpText, other.helpText)
        && java.util.Objects.equals(helpLink, other.helpLink)
        && java.util.Objects.equals(helpMessage, other.helpMessage)
        && java.util.Objects.equals(userStatusText, other.userStatusText)
        && java.util.Objects.equals(userStatusMessageLink, other.userStatusMessageLink)
        && java.util.Objects.equals(userStatusMessage, other.userStatusMessage)
        && java.util.Objects.equals(multiDeviceWarningMessage, other.multiDeviceWarningMessage);
  }

  protected boolean canEqual(Object other) {
    return other instanceof PermissionDetails;
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hash(lockTitle, lockImage, lockMessage, unlockMessage, unlockLink, helpText, helpLink, helpMessage, userStatusText, userStatusMessageLink, userStatusMessage, multiDeviceWarningMessage);
  }

}
