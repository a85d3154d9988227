/*
 * Sends a click on a sport view to one of two fragment actions, chosen by the kind fixed at
 * construction.
 */
package sport;

import android.view.View;

import com.zendevex.tvasports.sport.SportFragment;

public final class SportClickListener implements View.OnClickListener {
    public final int kind;
    public final SportFragment sportFragment;

    public SportClickListener(SportFragment sportFragment, int kind) {
        this.kind = kind;
        this.sportFragment = sportFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 opens the sport content; any other value, not only 1, opens the sport list.
        switch (this.kind) {
            case 0:
                this.sportFragment.openSportContent(view);
                return;
            default:
                this.sportFragment.openSportList(view);
                return;
        }
    }
}
