/*
 * Dialog naming the device the cast session plays on, with a disconnect button and a cancel button
 * handled by DialogClickListener types 0 and 1. controller must be assigned before the dialog is
 * created, because onCreate reads the cast connection value through it without a null check; it is
 * set back to null when the window detaches.
 */
package app.playerui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.nurun.tva_sports.R;

import app.player.PlayerViewModel;

public final class CastDisconnectDialog extends Dialog {

    public PlayerViewModel controller;

    public CastDisconnectDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.components_cast_disconnect_dialog);
        View disconnectButton = findViewById(R.id.cast_dialog_disconnect_tv);
        disconnectButton.setOnClickListener(new DialogClickListener(this, 0));
        View cancelButton = findViewById(R.id.cast_dialog_cancel_tv);
        cancelButton.setOnClickListener(new DialogClickListener(this, 1));
        TextView playingOnTextView = (TextView) findViewById(R.id.cast_dialog_playing_on_tv);
        String defaultDeviceName = getContext().getResources().getString(R.string.jw_cast_default_device_name_text);
        String format = getContext().getResources().getString(R.string.jw_cast_playing_on_text);
        String deviceName = (String) this.controller.castState.getCastConnectionLiveData().getValue();
        // A null connection value keeps the default device name, and the chosen name fills the
        // single argument of the playing-on format string.
        if (deviceName != null) {
            defaultDeviceName = deviceName;
        }
        playingOnTextView.setText(String.format(format, defaultDeviceName));
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // A transparent background, so only the inflated layout is drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the view model reference when the window goes away keeps the dialog from
        // holding it past its display.
        this.controller = null;
    }
}
