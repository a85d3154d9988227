/*
 * Handles the two buttons of CastDisconnectDialog: type 0 disconnects through the dialog's
 * controller and then dismisses, and every other type cancels.
 */
package app.playerui;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {

    public final int type;
    public final app.playerui.CastDisconnectDialog dialog;

    public DialogClickListener(app.playerui.CastDisconnectDialog castDisconnectDialog, int i) {
        this.type = i;
        this.dialog = castDisconnectDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        app.playerui.CastDisconnectDialog castDisconnectDialog = this.dialog;
        switch (i) {
            case 0:
                castDisconnectDialog.controller.castState.disconnectCast();
                castDisconnectDialog.dismiss();
                return;
            default:
                // cancel() rather than dismiss(), so any cancel listener on the dialog runs as
                // well before it closes.
                castDisconnectDialog.cancel();
                return;
        }
    }
}
