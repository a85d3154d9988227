/*
 * Applies LiveData updates to an AudiotracksSubmenuView, chosen by type: 0 and 1 set visibility
 * from the new Boolean joined with the view's uiVisible or uiEnabled value, 2 rebuilds the buttons
 * from a list, and any other type checks the button mapped to a MediaGroupData. Each case reads
 * the other values it needs straight from the view, which several observers share.
 */
package app.playerui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.AudiotracksSubmenuView;

import java.util.List;

import media.MediaGroupData;

public final class SubmenuObserver implements Observer {

    public final int type;
    public final AudiotracksSubmenuView submenuView;

    public SubmenuObserver(AudiotracksSubmenuView audiotracksSubmenuView, int i) {
        this.type = i;
        this.submenuView = audiotracksSubmenuView;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean z = false;
        int i3 = View.GONE;
        AudiotracksSubmenuView audiotracksSubmenuView = this.submenuView;
        switch (this.type) {
            case 0:
                Boolean isEnabled = (Boolean) obj;
                Boolean isVisible = (Boolean) audiotracksSubmenuView.c.uiVisible.getValue();
                if (isVisible != null) {
                    z = isVisible.booleanValue();
                }
                // Example: obj false hides the menu; obj null or true shows it only when uiVisible
                // is true, with a null uiVisible leaving z false.
                if (isEnabled != null && !isEnabled.booleanValue()) {
                    audiotracksSubmenuView.setVisibility(View.GONE);
                } else {
                    audiotracksSubmenuView.setVisibility(z ? View.VISIBLE : View.GONE);
                }
                return;
            case 1:
                Boolean isActive = (Boolean) obj;
                boolean active = false;
                if (isActive != null) {
                    int i4 = AudiotracksSubmenuView.f;
                    active = isActive.booleanValue();
                }
                Boolean isMenuVisible = (Boolean) audiotracksSubmenuView.c.uiEnabled.getValue();
                // Shown only when active and the enabled value is null or true.
                audiotracksSubmenuView.setVisibility((isMenuVisible == null || isMenuVisible.booleanValue()) && active ? View.VISIBLE : i3);
                return;
            case 2:
                List currentList = (List) obj;
                // A null list removes all buttons and, through clearItems, the check listener.
                if (currentList == null) {
                    int i5 = AudiotracksSubmenuView.f;
                    audiotracksSubmenuView.clearItems();
                    return;
                }
                // populate also clears the check listener, and this case does not set it back, so
                // it stays off until the default case runs.
                audiotracksSubmenuView.populate(audiotracksSubmenuView.c.selectedItem.f(), currentList);
                return;
            default:
                MediaGroupData currentAudio = (MediaGroupData) obj;
                int i6 = AudiotracksSubmenuView.f;
                // The listener is off while the check changes, so selecting the current track here
                // does not invoke it; it is restored after either branch.
                audiotracksSubmenuView.setOnCheckedChangeListener(null);
                if (currentAudio != null) {
                    Integer valueOf = (Integer) audiotracksSubmenuView.valueToId.get(currentAudio);
                    if (valueOf != null) {
                        audiotracksSubmenuView.check(valueOf.intValue());
                    } else {
                        audiotracksSubmenuView.clearCheck();
                    }
                } else {
                    audiotracksSubmenuView.clearCheck();
                }
                audiotracksSubmenuView.setOnCheckedChangeListener(audiotracksSubmenuView.e);
                return;
        }
    }
}
