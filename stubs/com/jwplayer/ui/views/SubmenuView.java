// Stand-in for the JW Player SDK's radio-group submenu (not served here), the common part of
// AudiotracksSubmenuView and CaptionsSubmenuView under a name of its own: one radio button per item,
// valueToId mapping each item to its button's id, c the menu's model, e the listener the view puts
// back after changing the check itself. The buttons hold the items' text; nothing is drawn here.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubmenuView extends RadioGroup {
    public final SubmenuModel c = new SubmenuModel();
    public RadioGroup.OnCheckedChangeListener e;
    public final Map<Object, Integer> valueToId = new HashMap<>();

    public SubmenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Removes every button and the checked-change listener. */
    public final void clearItems() {
        setOnCheckedChangeListener(null);
        removeAllViews();
        valueToId.clear();
    }

    /** One button per item, in order; the selected item's button is checked. */
    public final void populate(Object selected, List items) {
        clearItems();
        for (Object item : items) {
            RadioButton button = new RadioButton(getContext());
            int id = View.generateViewId();
            button.setId(id);
            button.setText(String.valueOf(item));
            addView(button);
            valueToId.put(item, id);
        }
        Integer selectedId = selected != null ? valueToId.get(selected) : null;
        if (selectedId != null) {
            check(selectedId);
        }
    }
}
