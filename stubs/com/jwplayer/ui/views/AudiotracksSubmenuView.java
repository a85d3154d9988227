// Stand-in for the JW Player SDK's AudiotracksSubmenuView (not served here): the audio-track menu,
// a SubmenuView. f stands for the SDK's static field that the app reads and discards.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;

public class AudiotracksSubmenuView extends SubmenuView {
    public static int f;

    public AudiotracksSubmenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
