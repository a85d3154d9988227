/*
 * A Dialog whose onKey passes each key event to the activity field's dispatchKeyEvent and returns
 * that result as the handled flag, so activity must be assigned before any key arrives.
 */
package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

public final class KeyDismissDialog extends Dialog implements DialogInterface.OnKeyListener {
    @Nullable
    public Activity activity;

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return this.activity.dispatchKeyEvent(event);
    }

    public KeyDismissDialog(Context context, int theme) {
        super(context, theme);
    }
}
