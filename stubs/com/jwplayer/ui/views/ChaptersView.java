// Stand-in for the JW Player SDK's ChaptersView (not served here): the chapters menu, a plain
// layout with its presenter (a) and its chapter list adapter (e). f stands for the SDK's static
// field that the app reads and discards. Nothing is drawn here.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.player.FullscreenViewModel;
import app.ui.playlist.ChapterAdapter;

public class ChaptersView extends FrameLayout {
    public static int f;
    public FullscreenViewModel a;
    public final ChapterAdapter e = new ChapterAdapter();

    public ChaptersView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
