// Stand-in for the Google IMA SDK's com.google.ads.interactivemedia.v3.api.ImaSdkSettings (SDK not served here).
package com.google.ads.interactivemedia.v3.api;

public final class ImaSdkSettings {
    private String ppid;
    private String language = "en";
    private String playerType;

    ImaSdkSettings() {
    }

    public String getPpid() {
        return ppid;
    }

    public void setPpid(String ppid) {
        this.ppid = ppid;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPlayerType(String playerType) {
        this.playerType = playerType;
    }
}
