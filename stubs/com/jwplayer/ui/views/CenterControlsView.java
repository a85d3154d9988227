// Stand-in for the JW Player SDK's CenterControlsView (not served here): the centre controls,
// with the cast state they show (w0) and the view that goes away on a cast error or disconnect
// (o0). Nothing is drawn. Only what the app calls.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public class CenterControlsView extends ConstraintLayout {
    public com.jwplayer.ui.b.a_2 w0;
    public View o0;

    public CenterControlsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
