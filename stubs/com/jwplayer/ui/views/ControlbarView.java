// Stand-in for the JW Player SDK's control bar view (not served here): a plain layout with its
// presenter (x), null until bound. Nothing is drawn here.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.player.PlayerPresenter;

public class ControlbarView extends FrameLayout {
    public PlayerPresenter x;

    public ControlbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
