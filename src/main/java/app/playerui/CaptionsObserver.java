/*
 * Applies LiveData updates to a CaptionsSubmenuView, with type picking the reaction: types 0 and 1
 * set visibility from the new Boolean joined with the view's uiVisible or uiEnabled value, type 2
 * rebuilds the radio buttons from a list, and any other type checks the button mapped to a
 * ChapterData. Several instances share one view, so each case reads the current values it needs
 * from the view rather than keeping copies.
 */
package app.playerui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.CaptionsSubmenuView;

import java.util.List;

import captions.ChapterData;

public final class CaptionsObserver implements Observer {

    public final int type;
    public final CaptionsSubmenuView submenuView;

    public CaptionsObserver(CaptionsSubmenuView captionsSubmenuView, int i) {
        this.type = i;
        this.submenuView = captionsSubmenuView;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean z = false;
        int i3 = View.GONE;
        CaptionsSubmenuView captionsSubmenuView = this.submenuView;
        switch (this.type) {
            case 0:
                Boolean isEnabled = (Boolean) obj;
                Boolean isVisible = (Boolean) captionsSubmenuView.c.uiVisible.getValue();
                if (isVisible != null) {
                    z = isVisible.booleanValue();
                }
                // Example: obj false hides the menu whatever uiVisible says; obj null or true
                // shows it only when uiVisible is true, since a null uiVisible leaves z false.
                if (isEnabled != null && !isEnabled.booleanValue()) {
                    captionsSubmenuView.setVisibility(View.GONE);
                } else {
                    captionsSubmenuView.setVisibility(z ? View.VISIBLE : View.GONE);
                }
                return;
            case 1:
                Boolean isActive = (Boolean) obj;
                boolean active = false;
                if (isActive != null) {
                    int i4 = CaptionsSubmenuView.f;
                    active = isActive.booleanValue();
                }
                Boolean isMenuVisible = (Boolean) captionsSubmenuView.c.uiEnabled.getValue();
                // A null obj counts as false and a null uiEnabled counts as true, so obj true with
                // uiEnabled null shows the menu, and obj null hides it.
                captionsSubmenuView.setVisibility((isMenuVisible == null || isMenuVisible.booleanValue()) && active ? View.VISIBLE : i3);
                return;
            case 2:
                List currentList = (List) obj;
                if (currentList == null) {
                    int i5 = CaptionsSubmenuView.f;
                    captionsSubmenuView.clearItems();
                    return;
                }
                // populate goes through clearItems, which removes the check listener, so e is set
                // again right after the buttons are built.
                captionsSubmenuView.populate(captionsSubmenuView.c.selectedItem.f(), currentList);
                captionsSubmenuView.setOnCheckedChangeListener(captionsSubmenuView.e);
                return;
            default:
                ChapterData currentChapter = (ChapterData) obj;
                int i6 = CaptionsSubmenuView.f;
                if (currentChapter != null) {
                    Integer valueOf = (Integer) captionsSubmenuView.valueToId.get(currentChapter);
                    if (valueOf != null) {
                        // Detaching the listener around check() keeps this programmatic selection
                        // from invoking it.
                        captionsSubmenuView.setOnCheckedChangeListener(null);
                        captionsSubmenuView.check(valueOf.intValue());
                        captionsSubmenuView.setOnCheckedChangeListener(captionsSubmenuView.e);
                        return;
                    }
                    captionsSubmenuView.clearCheck();
                    return;
                }
                captionsSubmenuView.clearCheck();
                return;
        }
    }
}
