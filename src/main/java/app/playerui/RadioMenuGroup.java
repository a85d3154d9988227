/*
 * Base RadioGroup for player submenus. populate inflates one radio button per item, labelled by
 * the subclass's getLabel, and records maps from button id to item and back, so observers can
 * check the button for a given item. clearItems removes the buttons, empties both maps and drops
 * the check listener, so callers attach a listener again after each rebuild.
 */
package app.playerui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.nurun.tva_sports.R;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import app.controls.AdEventListener;

public abstract class RadioMenuGroup extends RadioGroup implements AdEventListener {

    public HashMap idToValue;
    public HashMap valueToId;

    public RadioMenuGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initMaps();
    }

    public abstract String getLabel(Object obj);

    public final void populate(Object currentMedia, List mediaList) {
        this.clearItems();
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        // mediaList must be non-null; items equal to each other share one valueToId entry, where
        // the later index wins.
        for (int i = 0; i < mediaList.size(); i++) {
            Object media = mediaList.get(i);
            boolean isActive = media.equals(currentMedia);
            String label = this.getLabel(media);
            if (label == null) {
                // A null label becomes a random UUID, used both as the button text and as the
                // source of the id's hash.
                label = UUID.randomUUID().toString();
            }
            // Example: a label hash of 100 at index 2 gives id abs(22 + 100) = 122.
            int id = Math.abs((i * 11) + label.hashCode());
            RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.components_menu_radio_button, this, false);
            radioButton.setText(label);
            radioButton.setId(id);
            radioButton.setChecked(isActive);
            this.idToValue.put(id, media);
            this.valueToId.put(media, id);
            this.addView(radioButton);
        }
    }

    public void initMaps() {
        this.idToValue = new HashMap();
        this.valueToId = new HashMap();
    }

    public final void clearItems() {
        this.removeAllViews();
        this.idToValue.clear();
        this.valueToId.clear();
        this.setOnCheckedChangeListener(null);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Move accessibility focus to the first option when the menu is shown
        if (visibility == View.VISIBLE && getChildCount() > 0) {
            getChildAt(0).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }
}
