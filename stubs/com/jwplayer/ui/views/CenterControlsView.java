// Stand-in for the JW Player SDK's CenterControlsView (not served here): the centre controls,
// with the cast state they show (w0) and the view that goes away on a cast error or disconnect
// (o0). Nothing is drawn. Only what the app calls: the presenter (x), the child views the app's
// observers show and hide, the cast status (r) with its texts and the device name (u0, v0 the
// default), and x0, which hides o0 after a cast error. The SDK's own cast texts are not served:
// connected reads the app's "playing on" text, connecting and error the device name alone.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.player.PlayerViewModel;

import com.nurun.tva_sports.R;

public class CenterControlsView extends ConstraintLayout {
    public static int y0;
    public com.jwplayer.ui.b.a_2 w0;
    public View o0;
    public PlayerViewModel x;
    public final TextView A;
    public final TextView z;
    public final View B, C, D, E, F, G, H, I, J, l0, m0, n0;
    public final ImageView j0, k0, p0;
    public final TextView q0;
    public String u0;
    public final String v0, r0, s0, t0;
    public final Runnable x0 = new androidx.activity.d_2(this, 24);

    public CenterControlsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        o0 = new View(context);
        A = new TextView(context);
        z = new TextView(context);
        B = new View(context);
        C = new View(context);
        D = new View(context);
        E = new View(context);
        F = new View(context);
        G = new View(context);
        H = new View(context);
        I = new View(context);
        J = new View(context);
        l0 = new View(context);
        m0 = new View(context);
        n0 = new View(context);
        j0 = new ImageView(context);
        k0 = new ImageView(context);
        p0 = new ImageView(context);
        q0 = new TextView(context);
        v0 = context.getString(R.string.jw_cast_default_device_name_text);
        u0 = v0;
        r0 = context.getString(R.string.jw_cast_playing_on_text);
        s0 = "%s";
        t0 = "%s";
    }

    /** Whether the view is bound to its presenter. */
    public final boolean b() {
        return x != null;
    }

    /** The controls take taps only while they are both visible and enabled. */
    public final void s(boolean visible, boolean enabled) {
        setEnabled(visible && enabled);
    }

    /**
     * The cast status: its icon and the icon's visibility, the text and its colour, the click
     * listener and background of o0, and o0's visibility.
     */
    public final void r(int icon, int iconVisibility, String text, int textColor, View.OnClickListener listener,
                        int background, int visibility) {
        p0.setImageResource(icon);
        p0.setVisibility(iconVisibility);
        q0.setText(text);
        q0.setTextColor(getContext().getColor(textColor));
        o0.setOnClickListener(listener);
        o0.setBackgroundResource(background);
        o0.setVisibility(visibility);
    }
}
