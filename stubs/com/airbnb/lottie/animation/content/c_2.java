// Stand-in for a group of JW Player SDK classes that R8 merged into this package under the name c_2
// (not served here; the class is no part of Lottie); only what the app calls. The kind says which
// of them it is (9 is the player's configuration); as a playlist or thumbnails event, a holds the
// items. As the player's configuration it is a PlaylistSource, whose items are a.
package com.airbnb.lottie.animation.content;

import java.util.List;

import app.player.api.PlaylistSource;

public class c_2 implements PlaylistSource {
    public final int kind;
    public List a;

    public c_2(int kind) {
        this.kind = kind;
    }

    @Override
    public List getItems() {
        return a;
    }
}
