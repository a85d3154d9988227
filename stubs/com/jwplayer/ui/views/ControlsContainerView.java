// Stand-in for the JW Player SDK's ControlsContainerView (not served here); only what the app
// calls: the layout that holds the player's controls, with its centre controls (A) and control bar
// (z). It draws nothing itself.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ControlsContainerView extends FrameLayout {
    public final CenterControlsView A;
    public final ControlbarView z;

    public ControlsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        A = new CenterControlsView(context, null);
        z = new ControlbarView(context, null);
    }
}
