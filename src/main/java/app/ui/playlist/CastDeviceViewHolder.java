/*
 * Caches a device row's name label so CastDeviceAdapter can reuse it.
 */
package app.ui.playlist;

import android.widget.TextView;

public final class CastDeviceViewHolder {
    public TextView deviceName;
}
