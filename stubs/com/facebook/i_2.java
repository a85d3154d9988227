// Stand-in for a JW Player SDK class group that R8 merged under the shrunk name com.facebook.i_2
// (JW Player is not served here; the name has nothing to do with the Facebook SDK). The app's
// AdEventListener (a UI group view) is shown with it; the kind the ctor takes picks which JW type it is.
package com.facebook;

public class i_2 {
    public final int kind;
    // Fields shared by the kinds, each read back as the type its kind stores. Ad-break builder
    // (kind 12): b tag URLs (List<String>), c offset (String), d type (AdType), e skip offset
    // (Integer), f custom parameters (Map<String, String>). Controls' UI config (kind 13): b the
    // UiConfig the player view's controls are shown with. Analytics provider (kind 14): what the
    // player's controller is given as its app info.
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;

    public i_2(int kind) {
        this.kind = kind;
    }
}
