// Stand-in for the JW Player SDK's ControlsContainerView (not served here); only what the app
// calls: the layout that holds the player's controls. It draws nothing itself.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ControlsContainerView extends FrameLayout {
    public ControlsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
