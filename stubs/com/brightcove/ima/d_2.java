// Stand-in for the Brightcove IMA plugin's ad display container factory, shrunk (R8) to
// com.brightcove.ima.d_2 (SDK not served here): a(player) makes the IMA display container over the view
// group given, b() is that view group.
package com.brightcove.ima;

import android.view.View;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;

public class d_2 {
    private final ViewGroup viewGroup;

    public d_2(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    public AdDisplayContainer a(l_2 googleIMAVideoAdPlayer) {
        return ImaSdkFactory.createAdDisplayContainer(viewGroup, googleIMAVideoAdPlayer);
    }

    public View b() {
        return viewGroup;
    }
}
