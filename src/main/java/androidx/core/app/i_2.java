package androidx.core.app;

import app.controls.Availability;
import app.controls.UiGroupRegistry;

import com.jwplayer.pub.api.UiGroup;

/**
 * One holder serves several call sites, its kind a picking the case and b the owner that case
 * reads. 26: the control bar's check, on a UiGroupRegistry, whether the playlist menu is there to
 * be opened.
 */
public final class i_2 implements Availability {
    public final int a;
    public final Object b;

    public i_2(Object b1, int a1) {
        this.a = a1;
        this.b = b1;
    }

    @Override
    public final boolean isAvailable() {
        switch (a) {
            default:
                return ((UiGroupRegistry) b).getMenu(UiGroup.PLAYLIST) != null;
        }
    }
}
