package com.sydarix.pfu.mobile.service.model;

/**
 * The version service's answer for one app version: the update it calls for (FORCE, SUGGESTED or
 * NONE) and the version it proposes.
 */
public class VersionStatus {
  private String appUpdateState;

  private String suggestedVersion;

  public String getAppUpdateState() {
    return appUpdateState;
  }

  public String getSuggestedVersion() {
    return suggestedVersion;
  }
}
