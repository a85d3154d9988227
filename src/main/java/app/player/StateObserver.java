/*
 * Forwards LiveData changes to a PlayerControlsViewModel, choosing the action by the eventType
 * fixed at construction.
 */
package app.player;

import androidx.lifecycle.Observer;

import quality.QualityLevel;

public final class StateObserver implements Observer {
    public final int eventType;
    public final PlayerControlsViewModel target;

    public StateObserver(PlayerControlsViewModel target, int eventType) {
        this.eventType = eventType;
        this.target = target;
    }

    @Override
    public final void onChanged(Object aBoolean) {
        PlayerControlsViewModel menu = this.target;
        // Types 0 to 3 ignore the value and only recompute group states. Type 4 stores the value
        // as the selected quality and type 6 as the selected title; types 4, 5, 6 and every other
        // value then mark an item selected and disable the menu.
        switch (this.eventType) {
            case 0:
                menu.updateGroupStates();
                break;
            case 1:
                menu.updateGroupStates();
                break;
            case 2:
                menu.updateGroupStates();
                break;
            case 3:
                menu.updateGroupStates();
                break;
            case 4:
                // The cast requires a QualityLevel value for type 4, and the one at type 6
                // requires a String; any other value throws ClassCastException.
                menu.selectedQuality.setValue((QualityLevel) aBoolean);
                menu.itemSelected.setValue(true);
                menu.setEnabled(false);
                break;
            case 5:
                menu.itemSelected.setValue(true);
                menu.setEnabled(false);
                break;
            case 6:
                menu.selectedTitle.setValue((String) aBoolean);
                menu.itemSelected.setValue(true);
                menu.setEnabled(false);
                break;
            default:
                menu.itemSelected.setValue(true);
                menu.setEnabled(false);
        }

    }
}
