// Stand-in for the IAB OM SDK's Partner (not served here); only what the app calls: the
// integration partner's name and version.
package adsession;

public final class Partner {
    public String name;
    public String version;
}
