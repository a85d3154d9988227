// Stand-in for the IAB OM SDK's VastProperties under its shrunk name e_2 (not served here); only
// what the app calls: a skippable, b autoplay, c skip offset in seconds (null when not
// skippable), d position.
package com.a.a.a.a.b.a;

public final class e_2 {
    public final boolean a;
    public final boolean b;
    public final Float c;
    public final d_2 d;

    public e_2(boolean skippable, Float skipOffset, boolean autoPlay, d_2 position) {
        this.a = skippable;
        this.c = skipOffset;
        this.b = autoPlay;
        this.d = position;
    }
}
