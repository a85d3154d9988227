// Stand-in for the JW Player SDK's SideSeekView (not served here): the double-tap seek areas at the
// player's sides, with their presenter (x) and the indicators shown after a seek back (z) or
// forward (A). Nothing is drawn here.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.player.CountdownPresenter;

public class SideSeekView extends FrameLayout {
    public CountdownPresenter x;
    public final View z;
    public final View A;

    public SideSeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        z = new View(context);
        A = new View(context);
    }
}
