/*
 * Applies LiveData updates to a CastingMenuView: types 0 and 1 set its visibility from the new
 * Boolean combined with the view's uiVisible or uiEnabled value, and any other type swaps the
 * device list shown by the menu's CastDeviceAdapter.
 */
package app.playerui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.CastingMenuView;

import java.util.ArrayList;
import java.util.List;

import app.ui.playlist.CastDeviceAdapter;

public final class CastingMenuObserver implements Observer {

    public final int type;
    public final CastingMenuView menuView;

    public CastingMenuObserver(CastingMenuView castingMenuView, int i) {
        this.type = i;
        this.menuView = castingMenuView;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean z = false;
        int i3 = View.GONE;
        CastingMenuView castingMenuView = this.menuView;
        switch (this.type) {
            case 0:
                Boolean isEnabled = (Boolean) obj;
                Boolean isVisible = (Boolean) castingMenuView.x.uiVisible.getValue();
                if (isVisible != null) {
                    z = isVisible.booleanValue();
                }
                // Example: obj false always hides; obj null or true shows only if uiVisible is
                // true, and a null uiVisible leaves z false and hides.
                if (isEnabled != null && !isEnabled.booleanValue()) {
                    castingMenuView.setVisibility(View.GONE);
                } else {
                    castingMenuView.setVisibility(z ? View.VISIBLE : View.GONE);
                }
                return;
            case 1:
                Boolean isCasting = (Boolean) obj;
                boolean z2 = false;
                // A null obj leaves z2 false, so the menu hides whatever uiEnabled holds.
                if (isCasting != null) {
                    int i4 = CastingMenuView.C;
                    z2 = isCasting.booleanValue();
                }
                Boolean isMenuVisible = (Boolean) castingMenuView.x.uiEnabled.getValue();
                // Shown only while casting and the enabled value is null or true.
                castingMenuView.setVisibility((isMenuVisible == null || isMenuVisible.booleanValue()) && z2 ? View.VISIBLE : i3);
                return;
            default:
                List devices = (List) obj;
                CastDeviceAdapter castDeviceAdapter = castingMenuView.A;
                List deviceList = devices;
                // A null list becomes an empty ArrayList, so the adapter shows no devices instead
                // of holding null.
                if (devices == null) {
                    deviceList = new ArrayList();
                }
                castDeviceAdapter.devices = deviceList;
                // The whole list is replaced, so all rows are rebound at once.
                castDeviceAdapter.notifyDataSetChanged();
                return;
        }
    }
}
