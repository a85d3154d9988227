// Stand-in for a JW Player SDK class group that R8 merged under the shrunk name com.facebook.i_2
// (JW Player is not served here; the name has nothing to do with the Facebook SDK). The app's
// AdEventListener takes it as the loaded ad; the kind the ctor takes picks which JW type it is.
package com.facebook;

public class i_2 {
    public final int kind;

    public i_2(int kind) {
        this.kind = kind;
    }
}
